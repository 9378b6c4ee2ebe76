package ai.brarivel.mdcsolo.core.data.auth

import ai.brarivel.mdcsolo.core.config.BuildProperties
import ai.brarivel.mdcsolo.core.data.local.model.UserDao
import ai.brarivel.mdcsolo.core.data.local.model.UserEntity
import ai.brarivel.mdcsolo.stubs.signin.SocialSignIn

/**
 * Signs the user in or up against the church given by "org.id" and keeps the signed-in user as the
 * only row of users, which the home and profile screens observe. Backend failures come back as
 * Error, with the server's message where one can be read, rather than being thrown.
 */
class AuthRepository(
    private val authHandler: SocialAuthBackendHandler,
    private val userDao: UserDao,
    private val buildProperties: BuildProperties,
) {

    /**
     * This is read on every use, so a system property set while the app runs changes the church
     * for the next request.
     */
    private val orgId: String
        get() = buildProperties.get("org.id")

    suspend fun signInWithSocial(): SocialSignInResult {
        // The provider's own sign-in returns nothing when the user backs out of it.
        val authResult = SocialSignIn.signIn() ?: return SocialSignInResult.Cancelled
        // The stored provider is the enum's name, such as "GOOGLE"; the email paths store "EMAIL".
        return complete(authResult.provider.name) { authHandler.authenticate(authResult, orgId) }
    }

    suspend fun signInWithEmail(email: String, password: String): SocialSignInResult =
        complete("EMAIL") { authHandler.signIn(email, password, orgId) }

    suspend fun signUpWithEmail(email: String, password: String, name: String): SocialSignInResult =
        complete("EMAIL") { authHandler.signUp(email, password, name, orgId) }

    suspend fun verifyEmailCode(email: String, code: String): SocialSignInResult =
        complete("EMAIL") { authHandler.verifyEmailCode(email, code, orgId) }

    suspend fun deleteUser() {
        userDao.deleteAll()
    }

    /**
     * Throws when the deletion fails; the caller then logs out, which removes the local user.
     */
    suspend fun deleteAccountFromBackend(token: String) {
        authHandler.deleteAccount(orgId, token)
    }

    /**
     * A response waiting for verification saves nothing; otherwise the user replaces whoever was
     * stored before and is returned with the id SQLite gave it.
     */
    private suspend fun complete(authProvider: String, request: suspend () -> BackendAuthResponse): SocialSignInResult {
        val response = try {
            request()
        } catch (e: Exception) {
            // An exception without a message still gives an Error with a fixed fallback text,
            // never an empty one.
            return SocialSignInResult.Error(e.message ?: "Terjadi kesalahan")
        }
        // Nothing is stored and no tokens are returned until the code is verified.
        if (response.requiresVerification) return SocialSignInResult.RequiresVerification

        val user = UserEntity(
            name           = response.userFullName,
            email          = response.userEmail,
            authProvider   = authProvider,
            providerUserId = response.userId,
            role           = response.role,
        )
        // Clearing first keeps at most one row, which observeFirst and observeRole read with LIMIT
        // 1.
        userDao.deleteAll()
        val id = userDao.insert(user)
        // The row id is narrowed to Int to match UserEntity.id.
        return SocialSignInResult.Success(user.copy(id = id.toInt()), response.accessToken, response.refreshToken)
    }
}
