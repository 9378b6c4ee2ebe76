// Stand-in for Google Sign-In (the provider's account picker and ID token), which cannot be had
// here. It signs in, without any UI, the account whose e-mail is the "signin.account" setting and
// whose name is "signin.name", and reports a cancelled sign-in when no account is set. The ID token
// is the base64url of {"provider","email","name"}, which the backend stand-in accepts.
package ai.brarivel.mdcsolo.stubs.signin

import ai.brarivel.mdcsolo.core.config.BuildProperties
import ai.brarivel.mdcsolo.core.data.auth.AuthProvider
import ai.brarivel.mdcsolo.core.data.auth.SocialAuthResult
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.Base64

object SocialSignIn {

    /**
     * Null when no account is set, as when the user dismisses the account picker.
     */
    fun signIn(): SocialAuthResult? {
        val email = BuildProperties.get("signin.account")
        if (email.isBlank()) return null
        val name = BuildProperties.get("signin.name")
        val claims = buildJsonObject {
            put("provider", AuthProvider.GOOGLE.name)
            put("email", email)
            put("name", name)
        }.toString()
        // Unsigned base64url JSON, unlike Google's ID tokens, which are signed JWTs.
        val idToken = Base64.getUrlEncoder().withoutPadding().encodeToString(claims.encodeToByteArray())
        return SocialAuthResult(AuthProvider.GOOGLE, idToken, name, email)
    }
}
