package ai.brarivel.mdcsolo.core.data.auth

import ai.brarivel.mdcsolo.core.data.local.model.UserEntity

/**
 * Outcome of any sign-in path. Success carries the user as stored locally; RequiresVerification
 * means the server sent a code to the email first.
 */
sealed class SocialSignInResult {
    /**
     * The tokens are nullable because the backend response carries them as nullable; Success
     * passes them through unchanged.
     */
    data class Success(val user: UserEntity, val accessToken: String?, val refreshToken: String?) : SocialSignInResult()
    data object RequiresVerification : SocialSignInResult()
    data object Cancelled : SocialSignInResult()
    data class Error(val message: String) : SocialSignInResult()
}
