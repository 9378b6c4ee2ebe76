package ai.brarivel.mdcsolo.core.presentation.auth

/**
 * What the login and sign-up forms hold. requiresVerification turns the sign-up form into the code
 * entry.
 */
data class AuthFormState(
    val name: String = "",
    val email: String = "",
    val password: String = "",
    val confirmPassword: String = "",
    val verificationCode: String = "",
    val isLogin: Boolean = true,
    val requiresVerification: Boolean = false,
)
