package ai.brarivel.mdcsolo.presentation.renungan

import ai.brarivel.mdcsolo.core.data.warta.EditionMetaDao
import ai.brarivel.mdcsolo.core.data.warta.RenunganDao
import ai.brarivel.mdcsolo.core.data.warta.RenunganEntity
import ai.brarivel.mdcsolo.core.data.warta.RenunganNoteDao
import ai.brarivel.mdcsolo.core.data.warta.RenunganNoteEntity
import ai.brarivel.mdcsolo.core.util.DateUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.Clock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RenunganViewModel(
    private val explicitEditionId: String? = null,
    editionMetaDao: EditionMetaDao,
    renunganDao: RenunganDao,
    private val renunganNoteDao: RenunganNoteDao
) : ViewModel() {

    private val editionIdFlow = if (explicitEditionId != null) {
        flowOf(explicitEditionId)
    } else {
        // With no explicit edition the current edition is followed, and a null edition yields an
        // empty list below.
        editionMetaDao.observeCurrent().map { it?.id }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    }

    val allRenungan: StateFlow<List<RenunganEntity>> = editionIdFlow.flatMapLatest { id ->
        if (id != null) {
            renunganDao.observeAllByEdition(id)
        } else {
            flowOf(emptyList())
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    private val _currentIndex = MutableStateFlow(0)

    val uiState: StateFlow<RenunganUiState> = combine(allRenungan, _currentIndex) { list, index ->
        val main = list.find { it.isMain }
        
        // Filter out future renungan
        val today = DateUtils.todayString()
        // Dates are compared as strings, so this ordering holds only for a zero-padded
        // year-month-day format like today's string; a null date counts as "" and always passes,
        // so it is kept as past.
        val safeList = list.filter { !it.isMain && (it.tanggal ?: "") <= today }

        val sortedList = safeList.sortedByDescending { it.tanggal ?: "" }
        // Clamps into the valid range; an empty list gives coerceIn(0, 0), so index 0 with
        // getOrNull returning null and falling back to the main entry.
        val safeIndex = index.coerceIn(0, maxOf(0, sortedList.size - 1))
        val activeEntity = sortedList.getOrNull(safeIndex) ?: main
        
        RenunganUiState(
            mainRenungan = main,
            availableDaily = sortedList,
            currentIndex = safeIndex,
            activeRenungan = activeEntity,
            hasPrevious = sortedList.isNotEmpty() && safeIndex < sortedList.size - 1,
            hasNext = sortedList.isNotEmpty() && safeIndex > 0
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), RenunganUiState())

    /**
     * Latest note for the active renungan slug; updates reactively via the DAO flow.
     */
    val activeNote: StateFlow<RenunganNoteEntity?> = uiState
        .map { it.activeRenungan }
        .distinctUntilChanged()
        .flatMapLatest { active ->
            if (active == null) {
                flowOf(null)
            } else {
                // The note key is editionId plus "-" plus judul, the same slug toggleBookmark and
                // saveNote build, so all three must change together.
                renunganNoteDao.observeById("${active.editionId}-${active.judul}")
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    fun previous() {
        // Index 0 is the newest entry, so going back in time raises the index; it stops at the
        // oldest entry, so presses there leave it as it is.
        val current = _currentIndex.value
        if (current < uiState.value.availableDaily.size - 1) {
            _currentIndex.value = current + 1
        }
    }

    fun next() {
        val current = _currentIndex.value
        if (current > 0) {
            _currentIndex.value = current - 1
        }
    }

    /**
     * Toggles the bookmark flag on the active renungan. Creates the note row on first toggle.
     * Never deletes a row — removing a bookmark just flips `isBookmarked = false`,
     * preserving any saved text.
     */
    fun toggleBookmark() {
        val active = uiState.value.activeRenungan ?: return
        val noteSlug = "${active.editionId}-${active.judul}"
        // activeNote may still hold the previous entry's note until flatMapLatest emits for the
        // new slug, so only a note with this slug is copied.
        val existing = activeNote.value?.takeIf { it.id == noteSlug }
        // A first toggle creates the row already bookmarked, with an empty note.
        val updated = existing?.copy(
            isBookmarked = !existing.isBookmarked,
            updatedAt = Clock.System.now().toEpochMilliseconds()
        ) ?: RenunganNoteEntity(
            id = noteSlug,
            editionId = active.editionId,
            judul = active.judul,
            tanggal = active.tanggal,
            isBookmarked = true,
            noteText = "",
            updatedAt = Clock.System.now().toEpochMilliseconds()
        )
        viewModelScope.launch { renunganNoteDao.upsert(updated) }
    }

    /**
     * Saves or replaces the free-text note for the active renungan.
     */
    fun saveNote(text: String) {
        val active = uiState.value.activeRenungan ?: return
        val noteSlug = "${active.editionId}-${active.judul}"
        val existing = activeNote.value?.takeIf { it.id == noteSlug }
        // Keeps the existing bookmark flag; a new row starts unbookmarked.
        val updated = existing?.copy(
            noteText = text,
            updatedAt = Clock.System.now().toEpochMilliseconds()
        ) ?: RenunganNoteEntity(
            id = noteSlug,
            editionId = active.editionId,
            judul = active.judul,
            tanggal = active.tanggal,
            isBookmarked = false,
            noteText = text,
            updatedAt = Clock.System.now().toEpochMilliseconds()
        )
        viewModelScope.launch { renunganNoteDao.upsert(updated) }
    }
}
