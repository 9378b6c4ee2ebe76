package ai.brarivel.mdcsolo.core.data.auth

/**
 * The backend's answer to a sign-in, sign-up or verification. Tokens are null while
 * requiresVerification is set; role is null for a plain member.
 */
data class BackendAuthResponse(
    val userId: String,
    val userFullName: String,
    val userEmail: String,
    val accessToken: String?,
    val refreshToken: String?,
    val requiresVerification: Boolean = false,
    val role: String? = null,
)
