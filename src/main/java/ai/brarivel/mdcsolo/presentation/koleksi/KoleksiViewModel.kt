/*
 * Exposes the DAO's bookmark and note queries to the collection screen as two independent state
 * flows.
 */
package ai.brarivel.mdcsolo.presentation.koleksi

import ai.brarivel.mdcsolo.core.data.warta.RenunganNoteDao
import ai.brarivel.mdcsolo.core.data.warta.RenunganNoteEntity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class KoleksiViewModel(
    renunganNoteDao: RenunganNoteDao,
) : ViewModel() {

    /**
     * Holds an empty list until the query first emits. It stops collecting 5000 ms after the last
     * subscriber leaves, so a short gap such as a configuration change keeps the query alive.
     */
    val bookmarks: StateFlow<List<RenunganNoteEntity>> = renunganNoteDao.observeAllBookmarks()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Uses the same sharing policy as bookmarks.
     */
    val notes: StateFlow<List<RenunganNoteEntity>> = renunganNoteDao.observeAllNotes()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
}
