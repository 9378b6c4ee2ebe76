/*
 * Pulls an organisation's content from the warta server into Room and sends the app's few writes
 * back to it. sync fetches the config, the edition list and the content of each edition that needs
 * it, then writes all three in one transaction; replaceContent rewrites every content table of one
 * edition. The other public methods are single HTTP calls: device registration, RSVP lookup and
 * submission with the stored access token, the admin handoff code and the YouTube list. Server
 * paths are built from api.baseUrl and org.id, which are read from BuildProperties on each use.
 */
package ai.brarivel.mdcsolo.core.data.warta

import ai.brarivel.mdcsolo.core.config.BuildProperties
import ai.brarivel.mdcsolo.core.data.local.AppDatabase
import ai.brarivel.mdcsolo.core.data.local.AppSettings
import androidx.room.immediateTransaction
import androidx.room.useWriterConnection
import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlin.time.Clock

class WartaSyncRepository(
    private val httpClient: HttpClient,
    private val database: AppDatabase,
    private val appSettings: AppSettings,
    private val buildProperties: BuildProperties,
) {

    /**
     * Unknown keys are skipped, so fields the server adds do not break decoding of EditionContent
     * or YouTubeVideo.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private val apiBaseUrl: String
        get() = buildProperties.get("api.baseUrl")

    private val orgId: String
        get() = buildProperties.get("org.id")

    /**
     * Every response is fetched before the first write, so a failed request throws and leaves the
     * stored content as it was. The writes then run in one transaction: a published edition that
     * is new, or every one when the server's data_version differs from the stored one, has its rows
     * deleted and inserted again, so a re-synced edition is replaced, not doubled. An edition
     * already stored keeps its rows, and with them the ids that reminders and links hold.
     */
    suspend fun sync() {
        val config = json.parseToJsonElement(fetch("/api/v1/warta/orgs/$orgId/config")).jsonObject
        // One timestamp for the whole run, shared by the config row and every edition row.
        val syncedAt = Clock.System.now().toEpochMilliseconds()
        // An edition without an id makes getValue throw and aborts the sync before any write. A
        // missing is_published counts as published, a missing is_current as not current, and a
        // missing edition_date as an empty string.
        val editions = json.parseToJsonElement(fetch("/api/v1/warta/orgs/$orgId/editions")).jsonArray.map {
            val edition = it.jsonObject
            EditionMetaEntity(
                id = edition.getValue("id").jsonPrimitive.content,
                orgId = orgId,
                editionDate = edition.text("edition_date").orEmpty(),
                title = edition.text("title"),
                isPublished = edition["is_published"]?.jsonPrimitive?.booleanOrNull ?: true,
                isCurrent = edition["is_current"]?.jsonPrimitive?.booleanOrNull ?: false,
                syncedAt = syncedAt,
            )
        }
        // Stored ids count only when the stored config's data_version equals the server's. No
        // stored config, or a changed version, gives an empty set, so every published edition is
        // fetched again. Both values are nullable strings, so a version absent on both sides also
        // matches. Example: stored "7" and server "8" refetch everything, while both at "8" fetch
        // only editions not yet stored.
        val stored = database.orgConfigDao().observe().first()
            ?.takeIf { it.dataVersion == config.text("data_version") }
            ?.let { database.editionMetaDao().observeAll().first().map { it.id }.toSet() }
            .orEmpty()
        // Unpublished editions are never fetched, and their content rows are left untouched. The
        // fetches run one after another, and a duplicate id keeps the last response.
        val contents = editions.filter { it.isPublished && it.id !in stored }.associate {
            it.id to json.decodeFromString<EditionContent>(fetch("/api/v1/warta/orgs/$orgId/editions/${it.id}/content"))
        }

        // immediateTransaction takes the write lock at the start, and an exception from any DAO
        // call rolls back the config, the editions and the content together.
        database.useWriterConnection { transactor ->
            transactor.immediateTransaction {
                // The config, and with it the new data_version, is stored only after every content
                // fetch has succeeded, so the next run after a failed one still compares against
                // the old version.
                database.orgConfigDao().upsert(orgConfig(config, syncedAt))
                database.editionMetaDao().upsertAll(editions)
                contents.forEach { (editionId, content) -> replaceContent(editionId, content) }
            }
        }
    }

    /**
     * Sent without an Authorization header; any non-2xx status throws, and the body is not read.
     */
    suspend fun registerDeviceToken(token: String, platform: String) {
        val response = httpClient.post("$apiBaseUrl/api/v1/warta/devices") {
            contentType(ContentType.Application.Json)
            setBody(
                buildJsonObject {
                    put("token", token)
                    put("platform", platform)
                    put("org_id", orgId)
                }.toString()
            )
        }
        if (response.status.value !in 200..299) {
            throw Exception("Device registration failed with status ${response.status}")
        }
    }

    /**
     * The signed-in user's own answers for one warta, or null (404) when they have not registered.
     */
    suspend fun getMyRsvp(serverId: String): Map<String, String>? {
        val response = httpClient.get("$apiBaseUrl/api/v1/warta/rsvp/$serverId") {
            header(HttpHeaders.Authorization, "Bearer ${appSettings.getString("access_token", "")}")
        }
        // A 404 is checked before the body is read; any other non-2xx status throws after reading
        // it.
        if (response.status == HttpStatusCode.NotFound) return null
        val body = response.bodyAsText()
        if (response.status.value !in 200..299) {
            throw Exception("RSVP lookup failed with status ${response.status}")
        }
        // A 2xx body without an answers object also returns null, the same as a 404. Each answer
        // is the text of a JSON primitive, so 3 becomes "3", and a nested object or array makes
        // jsonPrimitive throw.
        return json.parseToJsonElement(body).jsonObject["answers"]?.jsonObject?.mapValues { it.value.jsonPrimitive.content }
    }

    /**
     * Throws with the server's "error" text; without one the message is null and the caller shows
     * its own.
     */
    suspend fun submitRsvp(wartaItemId: String, wartaId: String, answers: Map<String, String>, isOthers: Boolean) {
        val response = httpClient.post("$apiBaseUrl/api/v1/warta/rsvp") {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.Authorization, "Bearer ${appSettings.getString("access_token", "")}")
            setBody(
                buildJsonObject {
                    put("warta_item_id", wartaItemId)
                    put("warta_id", wartaId)
                    // Every answer is sent as a JSON string, including those of number fields.
                    put("answers", JsonObject(answers.mapValues { JsonPrimitive(it.value) }))
                    put("is_others", isOthers)
                    put("org_id", orgId)
                }.toString()
            )
        }
        val body = response.bodyAsText()
        if (response.status.value !in 200..299) {
            // A body that is not JSON, not an object, or has no error key yields null; the parse
            // failure is swallowed, so the status failure is what gets thrown.
            val error = try {
                json.parseToJsonElement(body).jsonObject["error"]?.jsonPrimitive?.content
            } catch (_: Exception) { null }
            throw Exception(error)
        }
    }

    /**
     * Returns the one-time admin code and, when there is none, the reason; it never throws, since
     * its caller catches nothing.
     */
    suspend fun getHandoffCode(token: String): Pair<String?, String?> = try {
        // The body is parsed whatever the status, so a non-2xx reply with an error key still
        // yields its text; a body with neither key gives null to null.
        val response = httpClient.post("$apiBaseUrl/api/v1/warta/auth/handoff") {
            header(HttpHeaders.Authorization, "Bearer $token")
        }
        val jsonResponse = json.parseToJsonElement(response.bodyAsText()).jsonObject
        jsonResponse.text("code") to jsonResponse.text("error")
    } catch (e: Exception) {
        // Network failures, parse failures and non-object bodies all end up here: no code, with
        // the exception's message as the reason.
        null to e.message
    }

    /**
     * Unlike getHandoffCode, a failed request or an undecodable body throws to the caller.
     */
    suspend fun getYouTubeVideos(): List<YouTubeVideo> =
        json.decodeFromString(fetch("/api/v1/warta/orgs/$orgId/youtube"))

    private suspend fun fetch(path: String): String {
        val response = httpClient.get("$apiBaseUrl$path")
        // The body is read before the status check so that a failure can be logged with it.
        val body = response.bodyAsText()
        if (response.status.value !in 200..299) {
            Logger.e("WartaSync") { "GET $path failed (${response.status}): $body" }
            throw Exception("Sync failed with status ${response.status}")
        }
        return body
    }

    /**
     * A string value is taken as is; a JSON object or array (onboarding_data, bank_accounts,
     * leadership_data, terminology_json) is kept as its JSON text.
     */
    private fun JsonObject.text(key: String): String? = when (val value: JsonElement? = this[key]) {
        // An explicit JSON null is a JsonPrimitive whose contentOrNull is null. A number or
        // boolean comes back as its text, so a data_version of 8 reads as "8".
        null -> null
        is JsonPrimitive -> value.contentOrNull
        else -> value.toString()
    }

    /**
     * A key the server leaves out keeps the entity's default.
     */
    private fun orgConfig(config: JsonObject, syncedAt: Long): OrgConfigEntity {
        // Fields with a fallback take this instance's values; the others are null when their key
        // is absent.
        val default = OrgConfigEntity()
        // This runs inside sync's transaction. An object or array under member_count,
        // schema_version or latest_apk_version makes jsonPrimitive throw and rolls the whole write
        // back, while a non-integer primitive falls back to the default. org_id falls back to the
        // configured org.id.
        return OrgConfigEntity(
            orgId = config.text("org_id") ?: orgId,
            churchName = config.text("church_name") ?: default.churchName,
            greetingText = config.text("greeting_text"),
            tagline = config.text("tagline") ?: default.tagline,
            denomination = config.text("denomination") ?: default.denomination,
            splashImageUrl = config.text("splash_image_url"),
            onboarding1Url = config.text("onboarding_1_url"),
            onboarding2Url = config.text("onboarding_2_url"),
            onboarding3Url = config.text("onboarding_3_url"),
            onboardingData = config.text("onboarding_data"),
            logoUrl = config.text("logo_url"),
            appIcon = config.text("app_icon"),
            coverUrl = config.text("cover_url"),
            onboardingBgUrl = config.text("onboarding_bg_url"),
            brandColor = config.text("brand_color") ?: default.brandColor,
            address = config.text("address"),
            phone = config.text("phone"),
            email = config.text("email"),
            website = config.text("website"),
            whatsapp = config.text("whatsapp"),
            bankAccounts = config.text("bank_accounts"),
            qrisUrl = config.text("qris_url"),
            heroImageUrl = config.text("hero_image_url"),
            youtubeChannelId = config.text("youtube_channel_id"),
            leadershipData = config.text("leadership_data"),
            memberCount = config["member_count"]?.jsonPrimitive?.intOrNull ?: default.memberCount,
            terminologyJson = config.text("terminology_json") ?: default.terminologyJson,
            schemaVersion = config["schema_version"]?.jsonPrimitive?.intOrNull ?: default.schemaVersion,
            dataVersion = config.text("data_version"),
            latestApkVersion = config["latest_apk_version"]?.jsonPrimitive?.intOrNull ?: default.latestApkVersion,
            latestApkUrl = config.text("latest_apk_url"),
            syncedAt = syncedAt,
        )
    }

    /**
     * Each list keeps the server's order in urutan. Lagu are stored against their ibadah's new row
     * id; the main renungan gets isMain true, the daily ones false.
     */
    private suspend fun replaceContent(editionId: String, content: EditionContent) {
        // Lagu rows point at ibadah row ids, so both tables are cleared for the edition before any
        // ibadah is inserted again.
        database.ibadahDao().deleteByEdition(editionId)
        database.laguDao().deleteByEdition(editionId)
        // Ibadah go in one at a time because each insert's returned row id is needed for its lagu.
        content.ibadah.orEmpty().forEachIndexed { index, item ->
            val ibadahId = database.ibadahDao().insert(
                IbadahEntity(
                    editionId = editionId, nama = item.nama, jam = item.jam, tanggal = item.tanggal,
                    lokasi = item.lokasi, tema = item.tema, pelayanFirman = item.pelayanFirman,
                    koordinator = item.koordinator, liturgi = item.liturgi,
                    pelantunMazmurLabel = item.pelantunMazmurLabel, pelantunMazmur = item.pelantunMazmur,
                    bacaanAlkitab = item.bacaanAlkitab, majelisBertugas = item.majelisBertugas,
                    prokantor = item.prokantor, pemusik = item.pemusik, multimedia = item.multimedia,
                    youtubeUrl = item.youtubeUrl, kategori = item.kategori, urutan = index,
                )
            )
            // Lagu urutan restarts at 0 under each ibadah; an ibadah with no lagu inserts an empty
            // list.
            database.laguDao().insertAll(item.lagu.orEmpty().mapIndexed { laguIndex, lagu ->
                LaguEntity(
                    editionId = editionId, ibadahId = ibadahId, nomor = lagu.nomor, judul = lagu.judul,
                    buku = lagu.buku, ayat = lagu.ayat, nadaDasar = lagu.nadaDasar, urutan = laguIndex,
                )
            })
        }

        database.wartaDao().deleteByEdition(editionId)
        // serverId keeps the server's item id, which getByServerId looks up. The RSVP schema is
        // stored as JSON text, or as null when it is absent.
        database.wartaDao().insertAll(content.warta.orEmpty().mapIndexed { index, item ->
            WartaEntity(
                serverId = item.id, editionId = editionId, judul = item.judul, isi = item.isi,
                kategori = item.kategori, tanggal = item.tanggal, jam = item.jam, lokasi = item.lokasi,
                imageUrl = item.imageUrl, mediaType = item.mediaType, youtubeUrl = item.youtubeUrl,
                rsvpEnabled = item.rsvpEnabled, rsvpTitle = item.rsvpTitle, rsvpSubmitText = item.rsvpSubmitText,
                rsvpDeadline = item.rsvpDeadline, rsvpCapacity = item.rsvpCapacity,
                rsvpSchemaJson = item.rsvpSchema?.let { json.encodeToString(it) }, urutan = index,
            )
        })

        database.renunganDao().deleteByEdition(editionId)
        // Renungan carry no urutan, and the main one, when present, is inserted first. Example: a
        // main renungan and three daily ones give four rows, the first with isMain true; with no
        // main renungan, only the daily rows are inserted.
        database.renunganDao().insertAll(
            (listOfNotNull(content.renungan).map { it to true } + content.renungan_harian.orEmpty().map { it to false })
                .map { (item, isMain) ->
                    RenunganEntity(
                        editionId = editionId, judul = item.judul, ayatRef = item.ayatRef, ayatTeks = item.ayatTeks,
                        isi = item.isi, penulis = item.penulis, hari = item.hari, tanggal = item.tanggal, isMain = isMain,
                    )
                }
        )

        // The remaining tables follow the same pattern: delete the edition's rows, then insert the
        // new list with urutan taken from its index. A null list leaves the table empty for this
        // edition.
        database.doaDao().deleteByEdition(editionId)
        database.doaDao().insertAll(content.doa.orEmpty().mapIndexed { index, item ->
            DoaEntity(editionId = editionId, nama = item.nama, isi = item.isi, status = item.status, urutan = index)
        })

        database.videoDao().deleteByEdition(editionId)
        // Each VideoEntity has id 0, so every re-sync gives the edition's videos new row ids.
        database.videoDao().insertAll(content.video.orEmpty().mapIndexed { index, item ->
            VideoEntity(
                editionId = editionId, judul = item.judul, pembicara = item.pembicara, durasi = item.durasi,
                url = item.url, tanggal = item.tanggal, urutan = index,
            )
        })

        database.audioDao().deleteByEdition(editionId)
        database.audioDao().insertAll(content.audio.orEmpty().mapIndexed { index, item ->
            AudioEntity(
                editionId = editionId, judul = item.judul, pembicara = item.pembicara, durasi = item.durasi,
                url = item.url, tanggal = item.tanggal, urutan = index,
            )
        })

        database.kegiatanDao().deleteByEdition(editionId)
        database.kegiatanDao().insertAll(content.kegiatan.orEmpty().mapIndexed { index, item ->
            KegiatanEntity(
                editionId = editionId, nama = item.nama, tanggal = item.tanggal, jam = item.jam,
                lokasi = item.lokasi, keterangan = item.keterangan, urutan = index,
            )
        })

        database.galeriDao().deleteByEdition(editionId)
        database.galeriDao().insertAll(content.galeri.orEmpty().mapIndexed { index, item ->
            GaleriEntity(editionId = editionId, judul = item.judul, url = item.url, tipe = item.tipe, urutan = index)
        })
    }
}
