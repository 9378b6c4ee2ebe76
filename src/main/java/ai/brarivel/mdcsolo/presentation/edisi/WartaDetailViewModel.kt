/*
 * Loads one warta entry from the local database once, when the view model is created, and
 * publishes the result through a read-only state flow for the screen to observe. The load picks
 * either a server-id query or a local-id query. It then writes either an error message or the
 * entity into the state. Only after that, and only for RSVP-enabled entries that have a server id,
 * does it ask the repository for the user's existing RSVP.
 */
package ai.brarivel.mdcsolo.presentation.edisi

import ai.brarivel.mdcsolo.core.data.local.AppDatabase
import ai.brarivel.mdcsolo.core.data.warta.WartaEntity
import ai.brarivel.mdcsolo.core.data.warta.WartaSyncRepository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class WartaDetailViewModel(
    private val wartaId: String,
    private val db: AppDatabase,
    private val api: WartaSyncRepository,
) : ViewModel() {
    /**
     * Every change goes through update with copy, so fields set earlier, such as entity, are kept
     * when the RSVP is written later.
     */
    private val _uiState = MutableStateFlow(WartaDetailUiState())
    val uiState: StateFlow<WartaDetailUiState> = _uiState.asStateFlow()

    init {
        loadWarta()
    }

    private fun loadWarta() {
        viewModelScope.launch {
            // Ids containing '-' are server ids; anything else is a local row id.
            val entity: WartaEntity? = try {
                if (wartaId.contains("-")) db.wartaDao().getByServerId(wartaId)
                else db.wartaDao().getById(wartaId.toLongOrNull() ?: -1L)
            } catch (e: Exception) {
                // Database errors end the load with the exception's message, or a generic message
                // when it has none.
                _uiState.update { it.copy(isLoading = false, message = e.message ?: "Terjadi kesalahan") }
                return@launch
            }
            if (entity == null) {
                _uiState.update { it.copy(isLoading = false, message = "Warta tidak ditemukan") }
                return@launch
            }
            // The entity is published before the RSVP request, so a slow network call does not
            // delay the detail.
            _uiState.update { it.copy(isLoading = false, entity = entity) }
            if (entity.rsvpEnabled) {
                // RSVP lookup failures are ignored; the detail stays shown.
                try {
                    val serverId = entity.serverId
                    if (serverId != null) {
                        val existing = api.getMyRsvp(serverId)
                        // A null result leaves rsvp at its default value.
                        if (existing != null) _uiState.update { it.copy(rsvp = existing) }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
