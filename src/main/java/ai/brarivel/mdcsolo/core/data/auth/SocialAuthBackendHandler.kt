package ai.brarivel.mdcsolo.core.data.auth

/**
 * Talks to the church backend's auth endpoints. Every call throws when the request fails, with
 * the server's "error" text where one can be read.
 */
interface SocialAuthBackendHandler {
    suspend fun authenticate(authResult: SocialAuthResult, orgId: String): BackendAuthResponse
    /**
     * This needs the signed-in user's access token; it returns nothing on success and throws
     * otherwise.
     */
    suspend fun deleteAccount(orgId: String, accessToken: String)
    suspend fun signUp(email: String, password: String, name: String, orgId: String): BackendAuthResponse
    suspend fun signIn(email: String, password: String, orgId: String): BackendAuthResponse
    suspend fun verifyEmailCode(email: String, code: String, orgId: String): BackendAuthResponse
}
