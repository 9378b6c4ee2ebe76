package ai.brarivel.mdcsolo.core.data.auth

/**
 * What a provider's sign-in hands back; idToken is sent to the backend as the credential, and the
 * name and email fill in when the backend's user object lacks them.
 */
data class SocialAuthResult(
    val provider: AuthProvider,
    val idToken: String?,
    val name: String,
    val email: String,
)
