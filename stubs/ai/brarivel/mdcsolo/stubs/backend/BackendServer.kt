// Stand-in for the church's backend (the server at api.baseUrl), which can't be had here.
// Org config, editions, YouTube videos and the roles of accounts (by e-mail; others are plain
// members) come from a JSON data file that is read again on every request, so edits show on the
// next sync; accounts, codes, tokens, device tokens and RSVPs live in memory only. It stands in
// for Firebase Cloud Messaging too: a push sent to the registered devices waits here until each
// device's Firebase stand-in fetches it. Start: mvn compile exec:java@backend [-Dbackend.port=8080]
// [-Dbackend.data=stubs/backend-data.json].
package ai.brarivel.mdcsolo.stubs.backend

import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCall
import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondText
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random

/**
 * A signed-up or social account; password is null for Google accounts, code is the pending
 * e-mail verification code.
 */
private class Account(
    val id: String,
    val name: String,
    val email: String,
    val password: String?,
    var verified: Boolean,
    var code: String? = null,
)

private class Rsvp(val itemId: String, val account: Account, val answers: JsonObject, val isOthers: Boolean)

/**
 * Registered device tokens and their platforms.
 */
internal val deviceTokens = ConcurrentHashMap<String, String>()

/**
 * Starts the server on 127.0.0.1 without blocking and returns what stops it.
 */
fun startBackend(port: Int, dataFile: File): () -> Unit {
    val server = embeddedServer(CIO, port = port, host = "127.0.0.1") { backend(dataFile) }.start(wait = false)
    return { server.stop(0, 0) }
}

fun main() {
    val port = System.getProperty("backend.port", "8080").toInt()
    val dataFile = File(System.getProperty("backend.data", "stubs/backend-data.json"))
    startBackend(port, dataFile)
    println("Backend stand-in on http://127.0.0.1:$port, data from ${dataFile.absolutePath}")
    Thread.currentThread().join()
}

/**
 * Pushes not yet fetched, by device token.
 */
private val fcmQueues = ConcurrentHashMap<String, Channel<JsonObject>>()

private fun fcmQueue(token: String) = fcmQueues.getOrPut(token) { Channel(Channel.UNLIMITED) }

private fun Application.backend(dataFile: File) {
    val accounts = ConcurrentHashMap<String, Account>()
    val accessTokens = ConcurrentHashMap<String, Account>()
    val handoffCodes = ConcurrentHashMap<String, Account>()
    val rsvps = CopyOnWriteArrayList<Rsvp>()

    fun data(): JsonObject = Json.parseToJsonElement(dataFile.readText()).jsonObject
    fun JsonObject.text(key: String): String? = this[key]?.jsonPrimitive?.contentOrNull
    fun editions(): List<JsonObject> = data()["editions"]?.jsonArray?.map { it.jsonObject }.orEmpty()
    fun ApplicationCall.account(): Account? =
        request.headers[HttpHeaders.Authorization]?.removePrefix("Bearer ")?.let { accessTokens[it] }

    suspend fun ApplicationCall.respondJson(body: JsonElement, status: HttpStatusCode = HttpStatusCode.OK) =
        respondText(body.toString(), ContentType.Application.Json, status)

    suspend fun ApplicationCall.respondError(status: HttpStatusCode, message: String) =
        respondJson(buildJsonObject { put("error", message) }, status)

    suspend fun ApplicationCall.respondSession(account: Account) {
        val token = UUID.randomUUID().toString()
        accessTokens[token] = account
        respondJson(buildJsonObject {
            put("access_token", token)
            put("refresh_token", UUID.randomUUID().toString())
            put("user", buildJsonObject {
                put("id", account.id)
                put("name", account.name)
                put("email", account.email)
                data()["roles"]?.jsonObject?.text(account.email)?.let { put("role", it) }
            })
        })
    }

    suspend fun ApplicationCall.body(): JsonObject = Json.parseToJsonElement(receiveText()).jsonObject

    routing {
        route("/api/v1/warta/orgs/{orgId}") {
            get("/config") {
                call.respondJson(data().getValue("org"))
            }
            // The newest published edition by edition_date is the current one.
            get("/editions") {
                val editions = editions()
                val currentId = editions.filter { it["is_published"]?.jsonPrimitive?.booleanOrNull != false }
                    .maxByOrNull { it.text("edition_date") ?: "" }?.text("id")
                call.respondJson(JsonArray(editions.map { edition ->
                    JsonObject(edition - "content" + ("is_current" to JsonPrimitive(edition.text("id") == currentId)))
                }))
            }
            get("/editions/{id}/content") {
                val content = editions().firstOrNull { it.text("id") == call.parameters["id"] }?.get("content")
                    ?: return@get call.respondError(HttpStatusCode.NotFound, "Isi edisi tidak ditemukan")
                call.respondJson(content)
            }
            get("/youtube") {
                call.respondJson(data()["youtube_videos"] ?: JsonArray(emptyList()))
            }
        }

        post("/api/v1/warta/devices") {
            val body = call.body()
            deviceTokens[body.text("token").orEmpty()] = body.text("platform").orEmpty()
            println("Perangkat terdaftar: ${body.text("token")} (${body.text("platform")})")
            call.respondJson(JsonObject(emptyMap()))
        }

        // What the church's server sends through FCM: one push, {notification: {title, body}, data},
        // to every registered device.
        post("/api/v1/warta/push") {
            val message = JsonObject(call.body() + ("message_id" to JsonPrimitive(UUID.randomUUID().toString())))
            deviceTokens.keys.forEach { fcmQueue(it).trySend(message) }
            println("Push ke ${deviceTokens.size} perangkat: $message")
            call.respondJson(buildJsonObject { put("sent", deviceTokens.size) })
        }

        // The FCM stand-in: a device waits here up to 30 s for the pushes sent to its token.
        get("/fcm/{token}") {
            val queue = fcmQueue(call.parameters["token"].orEmpty())
            // Pushes queued here never expire, unlike FCM messages, which lapse after their time
            // to live.
            val messages = listOfNotNull(withTimeoutOrNull(30_000) { queue.receive() }) +
                generateSequence { queue.tryReceive().getOrNull() }
            call.respondJson(JsonArray(messages))
        }

        route("/api/v1/warta/auth") {
            // The credential is the sign-in stand-in's base64url JSON {provider, email, name}.
            post("/google") {
                val body = call.body()
                val credential = try {
                    Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(body.text("credential") ?: ""))).jsonObject
                } catch (_: Exception) { null }
                val email = credential?.text("email")
                if (credential?.text("provider") != "GOOGLE" || email.isNullOrBlank()) {
                    return@post call.respondError(HttpStatusCode.Unauthorized, "Kredensial Google tidak valid")
                }
                val account = accounts.getOrPut(email) {
                    Account(UUID.randomUUID().toString(), credential.text("name") ?: "", email, null, true)
                }
                call.respondSession(account)
            }
            // Each sign-up sends a new code; it is printed here in place of an e-mail.
            post("/signup") {
                val body = call.body()
                val email = body.text("email").orEmpty()
                if (accounts[email]?.verified == true) return@post call.respondError(HttpStatusCode.Conflict, "Email sudah terdaftar")
                val code = Random.nextInt(0, 1_000_000).toString().padStart(6, '0')
                accounts[email] = Account(UUID.randomUUID().toString(), body.text("name").orEmpty(), email, body.text("password"), false, code)
                println("Kode verifikasi untuk $email: $code")
                call.respondJson(buildJsonObject { put("requires_verification", true) })
            }
            post("/signin") {
                val body = call.body()
                val account = accounts[body.text("email")]
                if (account == null || account.password != body.text("password")) {
                    return@post call.respondError(HttpStatusCode.Unauthorized, "Email atau kata sandi salah")
                }
                if (!account.verified) return@post call.respondJson(buildJsonObject { put("requires_verification", true) })
                call.respondSession(account)
            }
            post("/verify-code") {
                val body = call.body()
                val account = accounts[body.text("email")]
                if (account?.code == null || account.code != body.text("code")) {
                    return@post call.respondError(HttpStatusCode.BadRequest, "Kode verifikasi salah")
                }
                account.verified = true
                account.code = null
                call.respondSession(account)
            }
            delete("/account") {
                val account = call.account() ?: return@delete call.respondError(HttpStatusCode.Unauthorized, "Sesi tidak valid")
                accounts.remove(account.email)
                accessTokens.values.removeIf { it == account }
                call.respondJson(JsonObject(emptyMap()))
            }
            post("/handoff") {
                val account = call.account() ?: return@post call.respondError(HttpStatusCode.Unauthorized, "Sesi tidak valid")
                val code = UUID.randomUUID().toString()
                handoffCodes[code] = account
                call.respondJson(buildJsonObject { put("code", code) })
            }
        }

        // What the admin web view opens: a hand-off code works once.
        get("/admin") {
            val account = handoffCodes.remove(call.parameters["code"])
                ?: return@get call.respondText("Kode tidak berlaku", status = HttpStatusCode.Unauthorized)
            call.respondText("<html><body><h1>Kelola Konten</h1><p>${account.name} (${account.email})</p></body></html>", ContentType.Text.Html)
        }

        route("/api/v1/warta/rsvp") {
            post {
                val account = call.account() ?: return@post call.respondError(HttpStatusCode.Unauthorized, "Sesi tidak valid")
                val body = call.body()
                rsvps += Rsvp(body.text("warta_item_id").orEmpty(), account, body.getValue("answers").jsonObject,
                    body["is_others"]?.jsonPrimitive?.booleanOrNull ?: false)
                call.respondJson(JsonObject(emptyMap()))
            }
            get("/{itemId}") {
                val account = call.account() ?: return@get call.respondError(HttpStatusCode.Unauthorized, "Sesi tidak valid")
                val rsvp = rsvps.lastOrNull { it.itemId == call.parameters["itemId"] && it.account == account && !it.isOthers }
                    ?: return@get call.respondError(HttpStatusCode.NotFound, "Belum terdaftar")
                call.respondJson(buildJsonObject { put("answers", rsvp.answers) })
            }
        }
    }
}
