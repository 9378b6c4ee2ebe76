package ai.brarivel.mdcsolo.core.presentation.auth

/**
 * What the login and sign-up forms hold. requiresVerification makes either form ask for the
 * e-mailed code.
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
