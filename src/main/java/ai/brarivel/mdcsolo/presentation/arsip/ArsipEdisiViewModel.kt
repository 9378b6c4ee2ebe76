package ai.brarivel.mdcsolo.presentation.arsip

import ai.brarivel.mdcsolo.core.data.warta.EditionMetaDao
import ai.brarivel.mdcsolo.core.data.warta.EditionMetaEntity
import ai.brarivel.mdcsolo.presentation.edisi.SimpleDate
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The list starts empty, so the empty state shows until the first database emission.
 * WhileSubscribed(5000) keeps the DAO flow collected 5 s after the screen stops watching, so a
 * rotation does not restart it.
 */
class ArsipEdisiViewModel(
    editionMetaDao: EditionMetaDao,
) : ViewModel() {

    /**
     * Written straight by the search field. The empty string matches every edition.
     */
    val query = MutableStateFlow("")

    /**
     * Editions newest first whose title, yyyy-MM-dd date or Indonesian date label contains the
     * query, ignoring case; an empty query keeps them all.
     */
    val editions: StateFlow<List<EditionMetaEntity>> = combine(editionMetaDao.observeAll(), query) { all, q ->
        all.filter { edition ->
            listOfNotNull(edition.title, edition.editionDate, SimpleDate.parse(edition.editionDate)?.labelWithYear())
                .any { it.contains(q, ignoreCase = true) }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
}
