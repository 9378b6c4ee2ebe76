/*
 * Turns the stored organisation config into offering screen state. Each row the DAO emits is
 * mapped into a state holding the bank accounts, parsed from their JSON text, and the QRIS URL.
 * The result is kept as a StateFlow that stays active for five seconds after its last collector
 * leaves.
 */
package ai.brarivel.mdcsolo.presentation.persembahan

import ai.brarivel.mdcsolo.core.data.warta.OrgConfigDao
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.Json

class PersembahanViewModel(
    orgConfigDao: OrgConfigDao
) : ViewModel() {

    private val json = Json { ignoreUnknownKeys = true }

    // Observe DB — update langsung ketika konfigurasi tersimpan berubah
    val uiState: StateFlow<PersembahanUiState> = orgConfigDao.observe()
        .map { entity ->
            val accounts = entity?.bankAccounts?.let {
                // If the stored JSON is malformed, the list falls back to empty so the flow keeps
                // emitting.
                try {
                    json.decodeFromString<List<BankAccount>>(it)
                } catch (e: Exception) {
                    emptyList()
                }
            } ?: emptyList()
            PersembahanUiState(bankAccounts = accounts, qrisUrl = entity?.qrisUrl)
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), PersembahanUiState())
}
