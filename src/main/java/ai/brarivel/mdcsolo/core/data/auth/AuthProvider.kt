package ai.brarivel.mdcsolo.core.data.auth

/**
 * The identity providers a social sign-in can come from; the name picks the backend endpoint.
 */
enum class AuthProvider {
    /**
     * Renaming a constant changes the provider name stored with the user.
     */
    APPLE,
    GOOGLE,
}
