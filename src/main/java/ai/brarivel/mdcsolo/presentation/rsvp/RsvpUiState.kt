/*
 * Immutable RSVP screen state; it starts loading, with no schema, no error and nothing submitted.
 */
package ai.brarivel.mdcsolo.presentation.rsvp

import ai.brarivel.mdcsolo.core.data.warta.RsvpField

data class RsvpUiState(
    val isLoading: Boolean = true,
    val isSubmitting: Boolean = false,
    val isSubmitSuccess: Boolean = false,
    val schema: List<RsvpField>? = null,
    val error: String? = null
)
