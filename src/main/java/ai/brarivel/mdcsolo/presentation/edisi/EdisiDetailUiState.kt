package ai.brarivel.mdcsolo.presentation.edisi

import ai.brarivel.mdcsolo.core.data.warta.DoaEntity
import ai.brarivel.mdcsolo.core.data.warta.EditionMetaEntity
import ai.brarivel.mdcsolo.core.data.warta.IbadahEntity
import ai.brarivel.mdcsolo.core.data.warta.KegiatanEntity

/**
 * The edition is null until it is loaded. Day headers show when the services fall on more than
 * one day, week headers when they fall in more than one week.
 */
data class EdisiDetailUiState(
    val edition: EditionMetaEntity? = null,
    val ibadahList: List<IbadahEntity> = emptyList(),
    val kegiatanList: List<KegiatanEntity> = emptyList(),
    val wartaGroups: List<WartaKategoriGroup> = emptyList(),
    val doaList: List<DoaEntity> = emptyList(),
    val jadwalWeeks: List<JadwalWeek> = emptyList(),
    val showJadwalHeaders: Boolean = false,
    val showWeekHeaders: Boolean = false,
)
