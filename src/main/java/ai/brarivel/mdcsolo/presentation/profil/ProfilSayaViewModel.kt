/*
 * Supports the profile screen. It combines the organisation config with the first stored user to
 * build display state, filling in fallback text for any missing field. It also runs two backend
 * calls that each need the access token from settings: account deletion and an admin handoff code.
 * Each call has its own loading flag. A deletion error stays in a flow until it is cleared, while
 * the handoff result goes to callbacks.
 */
package ai.brarivel.mdcsolo.presentation.profil

import ai.brarivel.mdcsolo.core.data.auth.AuthRepository
import ai.brarivel.mdcsolo.core.data.local.AppSettings
import ai.brarivel.mdcsolo.core.data.local.model.UserDao
import ai.brarivel.mdcsolo.core.data.warta.OrgConfigDao
import ai.brarivel.mdcsolo.core.data.warta.WartaSyncRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ProfilSayaViewModel(
    orgConfigDao: OrgConfigDao,
    userDao: UserDao,
    private val appSettings: AppSettings,
    private val authRepository: AuthRepository,
    private val wartaSyncRepository: WartaSyncRepository
) : ViewModel() {

    /**
     * A new state is built whenever either source emits. A blank or missing name becomes "Jemaat".
     * Only the role's first character is uppercased, so "admin" becomes "Admin".
     */
    val uiState: StateFlow<ProfilUiState> = combine(
        orgConfigDao.observe(),
        userDao.observeFirst()
    ) { orgEntity, userEntity ->
        ProfilUiState(
            churchName  = orgEntity?.churchName ?: "GKPB MDC SOLO",
            userName    = userEntity?.name?.ifBlank { "Jemaat" } ?: "Jemaat",
            userEmail   = userEntity?.email ?: "",
            role        = userEntity?.role?.replaceFirstChar { it.uppercase() } ?: "Jemaat"
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = ProfilUiState()
    )

    private val _isDeleting = MutableStateFlow(false)
    val isDeleting: StateFlow<Boolean> = _isDeleting.asStateFlow()

    private val _deleteError = MutableStateFlow<String?>(null)
    val deleteError: StateFlow<String?> = _deleteError.asStateFlow()

    private val _isHandoffLoading = MutableStateFlow(false)
    val isHandoffLoading: StateFlow<Boolean> = _isHandoffLoading.asStateFlow()

    fun deleteAccount(onSuccess: () -> Unit) {
        viewModelScope.launch {
            _isDeleting.value = true
            // Any earlier error is cleared first, so a retry doesn't keep showing the old message.
            _deleteError.value = null
            try {
                val token = appSettings.getString("access_token", "")
                // Throwing here sends a missing session through the same catch path, so its text
                // ends up in deleteError.
                if (token.isBlank()) throw Exception("Sesi tidak ditemukan. Harap logout dan login kembali untuk menghapus akun.")
                authRepository.deleteAccountFromBackend(token)
                // This runs only if the backend call returned without throwing.
                onSuccess()
            } catch (e: Exception) {
                _deleteError.value = e.message ?: "Gagal menghapus akun"
            } finally {
                // The flag is reset after both success and failure.
                _isDeleting.value = false
            }
        }
    }

    fun clearDeleteError() { _deleteError.value = null }

    fun requestHandoffCode(onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        viewModelScope.launch {
            _isHandoffLoading.value = true
            try {
                val token = appSettings.getString("access_token", "")
                if (token.isBlank()) {
                    onError("Sesi tidak valid, harap login kembali.")
                    // Returning from inside try still runs finally, so the loading flag is reset.
                    return@launch
                }
                // Only the first value of the pair is used, and a null code counts as a failure.
                val (code, _) = wartaSyncRepository.getHandoffCode(token)
                if (code != null) {
                    onSuccess(code)
                } else {
                    onError("Gagal mendapatkan akses Admin. Coba lagi nanti.")
                }
            } finally {
                _isHandoffLoading.value = false
            }
        }
    }
}
