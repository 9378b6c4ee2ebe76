/*
 * Sends social sign-in, email sign-up, sign-in, code verification and account deletion requests to
 * one backend over HTTP, and turns the JSON replies into BackendAuthResponse values. Each request
 * method builds a JSON body that carries org_id, sends it to a path under the configured base URL,
 * and throws an Exception for any status outside 200..299. Social sign-in parses its reply inline,
 * while sign-up, sign-in and code verification share parseBackendResponse. The state they share is
 * the lenient Json instance and the base URL, and deleteAccount needs a bearer access token, such
 * as one returned by the other calls.
 */
package ai.brarivel.mdcsolo.core.data.auth

import ai.brarivel.mdcsolo.core.config.BuildProperties
import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.request.delete
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlin.text.toBooleanStrictOrNull

class CognitoAuthHandler(
    private val httpClient: HttpClient,
    private val buildProperties: BuildProperties,
) : SocialAuthBackendHandler {

    /**
     * ignoreUnknownKeys only matters for typed decoding; the tree parsing used here accepts extra
     * fields anyway, and unknown keys are just never read.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Has no backing field, so BuildProperties is asked again on every access, including twice per
     * authenticate call.
     */
    private val apiBaseUrl: String
        get() = buildProperties.get("api.baseUrl")

    override suspend fun authenticate(
        authResult: SocialAuthResult,
        orgId: String,
    ): BackendAuthResponse {
        // Only the ID token is sent, so a provider result without one fails before any network
        // call.
        val idToken = authResult.idToken
            ?: error("${authResult.provider} Sign-In missing idToken")

        // Any provider other than APPLE takes the Google path, not only GOOGLE itself.
        val path = when (authResult.provider) {
            AuthProvider.APPLE -> "/api/v1/warta/auth/apple"
            else -> "/api/v1/warta/auth/google"
        }
        Logger.i("AuthHandler") { "Authenticating with ${authResult.provider} via $apiBaseUrl$path" }

        val response = httpClient.post("$apiBaseUrl$path") {
            contentType(ContentType.Application.Json)
            setBody(
                buildJsonObject {
                    put("credential", idToken)
                    put("org_id", orgId)
                }.toString()
            )
        }
        val body = response.bodyAsText()
        // The body is read before the status check so it can be logged on failure.
        if (response.status.value !in 200..299) {
            Logger.e("AuthHandler") { "Auth failed (${response.status}): $body" }
            throw Exception("Authentication failed with status ${response.status}")
        }

        // A 2xx body that is not a JSON object makes parseToJsonElement or jsonObject throw, and
        // that exception is not caught here.
        val jsonResponse = json.parseToJsonElement(body).jsonObject

        // A 2xx reply can still carry an error field; its text becomes the thrown message.
        val errorMessage = jsonResponse["error"]?.jsonPrimitive?.content
        if (errorMessage != null) {
            throw Exception(errorMessage)
        }

        val accessToken = jsonResponse["access_token"]?.jsonPrimitive?.content
        val refreshToken = jsonResponse["refresh_token"]?.jsonPrimitive?.content
        val user = jsonResponse["user"]?.jsonObject
        val adminUser = jsonResponse["admin_user"]?.jsonObject

        // userId prefers user.id, then admin_user.id, then an empty string; for example, a reply
        // with only admin_user {"id":"7"} gives userId "7". Missing name and email fall back to
        // what the provider returned.
        return BackendAuthResponse(
            userId = user?.get("id")?.jsonPrimitive?.content
                ?: adminUser?.get("id")?.jsonPrimitive?.content ?: "",
            userFullName = user?.get("name")?.jsonPrimitive?.content ?: authResult.name,
            userEmail = user?.get("email")?.jsonPrimitive?.content ?: authResult.email,
            accessToken = accessToken,
            refreshToken = refreshToken,
            role = user?.get("role")?.jsonPrimitive?.contentOrNull,
        )
    }

    /**
     * The delete request sends a JSON body and a bearer header, and it returns nothing on success.
     */
    override suspend fun deleteAccount(orgId: String, accessToken: String) {
        Logger.i("AuthHandler") { "Deleting account for org $orgId" }
        val response = httpClient.delete("$apiBaseUrl/api/v1/warta/auth/account") {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.Authorization, "Bearer $accessToken")
            setBody(
                buildJsonObject {
                    put("org_id", orgId)
                }.toString()
            )
        }
        val body = response.bodyAsText()
        if (response.status.value !in 200..299) {
            // A non-JSON or field-less error body yields null here, so the fixed fallback message
            // is thrown instead.
            val error = try {
                json.parseToJsonElement(body).jsonObject["error"]?.jsonPrimitive?.content
            } catch (_: Exception) { null }
            throw Exception(error ?: "Gagal menghapus akun")
        }
    }

    override suspend fun signUp(
        email: String,
        password: String,
        name: String,
        orgId: String,
    ): BackendAuthResponse {
        Logger.i("AuthHandler") { "Signing up: $email" }
        val response = httpClient.post("$apiBaseUrl/api/v1/warta/auth/signup") {
            contentType(ContentType.Application.Json)
            setBody(
                buildJsonObject {
                    put("email", email)
                    put("password", password)
                    put("name", name)
                    put("org_id", orgId)
                }.toString()
            )
        }
        val body = response.bodyAsText()
        if (response.status.value !in 200..299) {
            // A non-JSON error body, such as a gateway's page, falls back to "Signup failed".
            val error = try {
                json.parseToJsonElement(body).jsonObject["error"]?.jsonPrimitive?.content
            } catch (_: Exception) { null }
            throw Exception(error ?: "Signup failed")
        }
        // Uses the submitted name as the fallback, since the reply may omit the user object.
        return parseBackendResponse(body, email, name)
    }

    override suspend fun signIn(
        email: String,
        password: String,
        orgId: String,
    ): BackendAuthResponse {
        Logger.i("AuthHandler") { "Signing in: $email" }
        val response = httpClient.post("$apiBaseUrl/api/v1/warta/auth/signin") {
            contentType(ContentType.Application.Json)
            setBody(
                buildJsonObject {
                    put("email", email)
                    put("password", password)
                    put("org_id", orgId)
                }.toString()
            )
        }
        val body = response.bodyAsText()
        if (response.status.value !in 200..299) {
            // A non-JSON error body falls back to "Login failed" as well.
            val error = try {
                json.parseToJsonElement(body).jsonObject["error"]?.jsonPrimitive?.content
            } catch (_: Exception) { null }
            throw Exception(error ?: "Login failed")
        }
        // No name is sent on sign-in, so an empty string is the name fallback when the reply has
        // no user.
        return parseBackendResponse(body, email, "")
    }

    override suspend fun verifyEmailCode(
        email: String,
        code: String,
        orgId: String,
    ): BackendAuthResponse {
        Logger.i("AuthHandler") { "Verifying email code for: $email" }
        val response = httpClient.post("$apiBaseUrl/api/v1/warta/auth/verify-code") {
            contentType(ContentType.Application.Json)
            setBody(
                buildJsonObject {
                    put("email", email)
                    put("code", code)
                    put("org_id", orgId)
                }.toString()
            )
        }
        val body = response.bodyAsText()
        if (response.status.value !in 200..299) {
            val error = try {
                json.parseToJsonElement(body).jsonObject["error"]?.jsonPrimitive?.content
            } catch (_: Exception) { null }
            throw Exception(error ?: "Verification failed")
        }
        // As with sign-in, only the email has a known fallback value.
        return parseBackendResponse(body, email, "")
    }

    /**
     * Unlike authenticate, this does not check a 2xx body for an error field, and userId falls
     * back directly to an empty string with no admin_user lookup.
     */
    private fun parseBackendResponse(responseBody: String, fallbackEmail: String, fallbackName: String): BackendAuthResponse {
        val jsonResponse = json.parseToJsonElement(responseBody).jsonObject
        // toBooleanStrictOrNull accepts only the exact text "true" or "false", from either a JSON
        // boolean or a string. Any other value, or a missing key, gives false; for example, "yes"
        // yields null and then false.
        val requiresVerification = jsonResponse["requires_verification"]?.jsonPrimitive?.content?.toBooleanStrictOrNull() ?: false
        val accessToken = jsonResponse["access_token"]?.jsonPrimitive?.content
        val refreshToken = jsonResponse["refresh_token"]?.jsonPrimitive?.content
        val user = jsonResponse["user"]?.jsonObject
        // role uses contentOrNull, so a JSON null role becomes a Kotlin null rather than text.
        return BackendAuthResponse(
            userId = user?.get("id")?.jsonPrimitive?.content ?: "",
            userFullName = user?.get("name")?.jsonPrimitive?.content ?: fallbackName,
            userEmail = user?.get("email")?.jsonPrimitive?.content ?: fallbackEmail,
            accessToken = accessToken,
            refreshToken = refreshToken,
            requiresVerification = requiresVerification,
            role = user?.get("role")?.jsonPrimitive?.contentOrNull,
        )
    }
}
