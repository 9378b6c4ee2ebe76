package ai.brarivel.mdcsolo.presentation.edisi

import ai.brarivel.mdcsolo.core.data.warta.WartaEntity

/**
 * entity is null while loading and when the warta is not found, message then says why; rsvp holds
 * the answers already sent for an RSVP item.
 */
data class WartaDetailUiState(
    val isLoading: Boolean = true,
    val entity: WartaEntity? = null,
    val rsvp: Map<String, String>? = null,
    val message: String? = null,
)
