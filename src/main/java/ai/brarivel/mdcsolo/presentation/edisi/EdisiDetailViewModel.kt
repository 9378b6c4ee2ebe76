package ai.brarivel.mdcsolo.presentation.edisi

import ai.brarivel.mdcsolo.core.data.local.AppDatabase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Observes one edition and its contents; warta are grouped by kategori in the order they come,
 * those without a kategori under "Warta".
 */
class EdisiDetailViewModel(
    editionId: String,
    db: AppDatabase,
) : ViewModel() {
    val uiState: StateFlow<EdisiDetailUiState> = combine(
        db.editionMetaDao().observeById(editionId),
        db.ibadahDao().observeByEdition(editionId),
        db.kegiatanDao().observeByEdition(editionId),
        db.wartaDao().observeByEdition(editionId),
        db.doaDao().observeByEdition(editionId),
    ) { edition, ibadah, kegiatan, warta, doa ->
        val weeks = groupJadwal(ibadah, edition?.editionDate ?: "")
        EdisiDetailUiState(
            edition = edition,
            ibadahList = ibadah,
            kegiatanList = kegiatan,
            wartaGroups = warta.groupBy { it.kategori ?: "Warta" }.map { (k, items) -> WartaKategoriGroup(k, items) },
            doaList = doa,
            jadwalWeeks = weeks,
            showJadwalHeaders = weeks.sumOf { it.days.size } > 1,
            showWeekHeaders = weeks.size > 1,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), EdisiDetailUiState())
}
