/*
 * Drives the login, sign-up and code-verification screens. Form edits build up in one immutable
 * AuthFormState held in a StateFlow, and each submit method reads the current snapshot, checks it,
 * calls AuthRepository and branches on the returned SocialSignInResult. On Success it writes
 * session keys to AppSettings and publishes the user through uiState, while RequiresVerification
 * only sets a form flag so the UI can ask for a code, which verifyCode then sends with the same
 * form email. Failures are thrown as exceptions inside safeLaunch, not written to uiState. logout
 * removes or resets the same AppSettings keys that the success branches write.
 */
package ai.brarivel.mdcsolo.core.presentation.auth

import ai.brarivel.mdcsolo.core.data.auth.AuthRepository
import ai.brarivel.mdcsolo.core.data.auth.SocialSignInResult
import ai.brarivel.mdcsolo.core.data.local.AppSettings
import ai.brarivel.mdcsolo.core.data.local.model.UserEntity
import ai.brarivel.mdcsolo.core.presentation.BaseViewModel
import ai.brarivel.mdcsolo.core.presentation.UiState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AuthViewModel(
    private val authRepository: AuthRepository,
    private val appSettings: AppSettings
) : BaseViewModel() {

    private val _formState = MutableStateFlow(AuthFormState())
    val formState = _formState.asStateFlow()

    /**
     * Starts as Loading. Only a successful sign-in or verification sets Success, and logout sets
     * Error("Logged out").
     */
    private val _uiState = MutableStateFlow<UiState<UserEntity>>(UiState.Loading)
    val uiState  = _uiState.asStateFlow()

    /**
     * Reads the flag that the success branches write, so the answer comes from stored settings
     * rather than from this ViewModel's state. It is false when never written and after logout.
     */
    fun isLoggedIn(): Boolean =
        appSettings.getBoolean(key = "is_logged_in", defaultValue = false)

    /**
     * Empty both when nothing is stored and when the signed-in user had a null role, since the
     * success branches store role ?: "".
     */
    val userRole: String
        get() = appSettings.getString(key = "user_role", defaultValue = "")

    /**
     * Each handler copies the latest snapshot inside update, so changing one field keeps the
     * values of all the others.
     */
    fun onEmailChange(email: String)         { _formState.update { it.copy(email           = email)           } }
    fun onPasswordChange(password: String)   { _formState.update { it.copy(password        = password)        } }
    fun onNameChange(name: String)           { _formState.update { it.copy(name            = name)            } }
    fun onConfirmPasswordChange(confirmPassword: String) { _formState.update { it.copy(confirmPassword = confirmPassword) } }
    /**
     * Calls clearError before flipping isLogin, so a message raised in one mode is cleared on
     * switching to the other.
     */
    fun onToggleMode()                       { clearError(); _formState.update { it.copy(isLogin = !it.isLogin) } }
    fun onVerificationCodeChange(code: String) { _formState.update { it.copy(verificationCode = code) } }

    fun signInWithSocial() = safeLaunch {
        when (val result = authRepository.signInWithSocial()) {
            is SocialSignInResult.Success -> {
                // Tokens are written only when non-null, so a result without a token leaves any
                // earlier stored token under that key unchanged.
                appSettings.putBoolean(key = "is_logged_in",    value = true)
                appSettings.putInt    (key = "logged_in_user_id", value = result.user.id)
                appSettings.putString (key = "user_role",         value = result.user.role ?: "")
                result.accessToken?.let { appSettings.putString(key = "access_token", value = it) }
                result.refreshToken?.let { appSettings.putString(key = "refresh_token", value = it) }
                _uiState.value = UiState.Success(result.user)
            }
            is SocialSignInResult.RequiresVerification -> {
                // Only the form flag changes here. uiState keeps its previous value.
                _formState.update { it.copy(requiresVerification = true) }
            }
            is SocialSignInResult.Cancelled -> Unit
            is SocialSignInResult.Error -> {
                val msg = result.message
                // Tests for a substring of the repository message. On a match the message is
                // replaced with a fixed one, and any other message is rethrown unchanged.
                if (msg.contains("[16] Account reauth failed")) {
                    throw IllegalStateException("Contact Acmeview Admin to activate google login")
                } else {
                    throw IllegalStateException(msg)
                }
            }
        }
    }

    fun signInWithEmail() = safeLaunch {
        val email    = _formState.value.email.trim()
        val password = _formState.value.password
        if (email.isBlank() || password.isBlank()) throw IllegalArgumentException("Email dan password harus diisi")

        when (val result = authRepository.signInWithEmail(email, password)) {
            is SocialSignInResult.Success -> {
                appSettings.putBoolean(key = "is_logged_in",    value = true)
                appSettings.putInt    (key = "logged_in_user_id", value = result.user.id)
                appSettings.putString (key = "user_role",         value = result.user.role ?: "")
                result.accessToken?.let { appSettings.putString(key = "access_token", value = it) }
                result.refreshToken?.let { appSettings.putString(key = "refresh_token", value = it) }
                _uiState.value = UiState.Success(result.user)
            }
            is SocialSignInResult.RequiresVerification -> {
                _formState.update { it.copy(requiresVerification = true) }
            }
            is SocialSignInResult.Cancelled -> Unit
            is SocialSignInResult.Error -> throw IllegalStateException(result.message)
        }
    }

    fun signUpWithEmail() = safeLaunch {
        val state    = _formState.value
        val name     = state.name.trim()
        val email    = state.email.trim()
        val password = state.password
        // Only name, email and password are checked. confirmPassword is not read in this method.
        if (name.isBlank() || email.isBlank() || password.isBlank()) throw IllegalArgumentException("Nama, email, dan password harus diisi")

        when (val result = authRepository.signUpWithEmail(email, password, name)) {
            is SocialSignInResult.Success -> {
                appSettings.putBoolean(key = "is_logged_in",    value = true)
                appSettings.putInt    (key = "logged_in_user_id", value = result.user.id)
                appSettings.putString (key = "user_role",         value = result.user.role ?: "")
                result.accessToken?.let { appSettings.putString(key = "access_token", value = it) }
                result.refreshToken?.let { appSettings.putString(key = "refresh_token", value = it) }
                _uiState.value = UiState.Success(result.user)
            }
            is SocialSignInResult.RequiresVerification -> {
                _formState.update { it.copy(requiresVerification = true) }
            }
            is SocialSignInResult.Cancelled -> Unit
            is SocialSignInResult.Error -> throw IllegalStateException(result.message)
        }
    }

    fun verifyCode() = safeLaunch {
        val state           = _formState.value
        val email           = state.email.trim()
        val verificationCode = state.verificationCode.trim()
        // The trimmed code must have at least 6 characters: " 12345 " trims to "12345", length 5,
        // and is rejected. Longer codes pass this check.
        if (verificationCode.isBlank() || verificationCode.length < 6) {
            throw IllegalArgumentException("Kode verifikasi harus 6 digit")
        }

        when (val result = authRepository.verifyEmailCode(email, verificationCode)) {
            is SocialSignInResult.Success -> {
                appSettings.putBoolean(key = "is_logged_in",    value = true)
                appSettings.putInt    (key = "logged_in_user_id", value = result.user.id)
                appSettings.putString (key = "user_role",         value = result.user.role ?: "")
                result.accessToken?.let { appSettings.putString(key = "access_token", value = it) }
                result.refreshToken?.let { appSettings.putString(key = "refresh_token", value = it) }
                _uiState.value = UiState.Success(result.user)
            }
            is SocialSignInResult.Cancelled -> Unit
            is SocialSignInResult.RequiresVerification -> Unit
            is SocialSignInResult.Error -> throw IllegalStateException(result.message)
        }
    }

    fun logout() {
        // Launched directly on viewModelScope, not through safeLaunch. It clears the session keys,
        // then calls deleteUser, and only then resets the form to a fresh AuthFormState and sets
        // uiState to Error, so observers leave the Success state.
        viewModelScope.launch {
            appSettings.putBoolean(key = "is_logged_in",    value = false)
            appSettings.remove    (key = "logged_in_user_id")
            appSettings.remove    (key = "user_role")
            appSettings.remove    (key = "access_token")
            appSettings.remove    (key = "refresh_token")
            authRepository.deleteUser()
            _formState.value = AuthFormState()
            _uiState.value   = UiState.Error("Logged out")
            clearError()
        }
    }
}
