/*
 * Immutable renungan screen state.
 */
package ai.brarivel.mdcsolo.presentation.renungan

import ai.brarivel.mdcsolo.core.data.warta.RenunganEntity

/**
 * Defaults describe nothing loaded: null entities, empty list, index 0, navigation flags false.
 */
data class RenunganUiState(
    val mainRenungan: RenunganEntity? = null,
    val availableDaily: List<RenunganEntity> = emptyList(),
    val currentIndex: Int = 0,
    val activeRenungan: RenunganEntity? = null,
    val hasPrevious: Boolean = false,
    val hasNext: Boolean = false
)
