/*
 * Loads one warta item's RSVP form schema from the local database on creation, and sends the
 * user's answers through the sync repository. Both run in viewModelScope and publish to one
 * StateFlow, and each update copies the prior state so that unrelated fields persist.
 */
package ai.brarivel.mdcsolo.presentation.rsvp

import ai.brarivel.mdcsolo.core.data.local.AppDatabase
import ai.brarivel.mdcsolo.core.data.warta.RsvpField
import ai.brarivel.mdcsolo.core.data.warta.WartaSyncRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class RsvpViewModel(
    private val itemId: String,
    private val editionId: String,
    private val isOthers: Boolean,
    private val db: AppDatabase,
    private val api: WartaSyncRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(RsvpUiState())
    val uiState: StateFlow<RsvpUiState> = _uiState

    init {
        // Runs on construction, so the schema arrives without any call from the screen.
        loadSchema()
    }

    private fun loadSchema() {
        viewModelScope.launch {
            try {
                // Determine if this ID is a local ID or server ID
                val entity = if (itemId.contains("-")) {
                    db.wartaDao().getByServerId(itemId)
                } else {
                    // A non-numeric id without '-' becomes -1 instead of throwing.
                    db.wartaDao().getById(itemId.toLongOrNull() ?: -1L)
                }

                // ignoreUnknownKeys lets the schema JSON carry keys that RsvpField doesn't
                // declare.
                val json = Json { ignoreUnknownKeys = true }
                var schemaList: List<RsvpField>? = null
                // A blank schema leaves schema null and error unset; a bad one reports an error.
                try {
                    entity?.rsvpSchemaJson?.let { jsonString ->
                        if (jsonString.isNotBlank()) {
                            schemaList = json.decodeFromString<List<RsvpField>>(jsonString)
                        }
                    }
                } catch (e: Exception) {
                    println("Failed to parse schema JSON: $e")
                    _uiState.update { it.copy(error = "Formulir pendaftaran tidak dapat dibaca") }
                }

                // Copies only isLoading and schema, so a parse error set just above survives; a
                // missing entity or null JSON ends with a null schema and no error.
                _uiState.update { 
                    it.copy(
                        isLoading = false,
                        schema = schemaList
                    )
                }
            } catch (e: Exception) {
                // A database failure ends loading with the exception message, which may be null.
                _uiState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    fun submitRsvp(data: Map<String, String>) {
        viewModelScope.launch {
            // Clears any earlier error before the request.
            _uiState.update { it.copy(isSubmitting = true, error = null) }
            try {
                api.submitRsvp(
                    wartaItemId = itemId,
                    wartaId = editionId,
                    answers = data,
                    isOthers = isOthers
                )
                // Reached only if the repository call returns without throwing; nothing here
                // resets isSubmitSuccess.
                _uiState.update { it.copy(isSubmitting = false, isSubmitSuccess = true) }
            } catch (e: Exception) {
                // Falls back to a fixed message when the exception has none.
                _uiState.update { it.copy(isSubmitting = false, error = e.message ?: "Gagal mendaftar") }
            }
        }
    }
}
