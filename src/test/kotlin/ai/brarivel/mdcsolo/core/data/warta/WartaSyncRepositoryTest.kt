package ai.brarivel.mdcsolo.core.data.warta

import ai.brarivel.mdcsolo.core.config.BuildProperties
import ai.brarivel.mdcsolo.core.data.local.AppDatabase
import ai.brarivel.mdcsolo.core.data.local.AppDatabase_Impl
import ai.brarivel.mdcsolo.core.data.local.AppSettings
import ai.brarivel.mdcsolo.stubs.backend.startBackend
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import java.io.File
import java.net.ServerSocket
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WartaSyncRepositoryTest {
    /** The shipped example data, copied so each test can edit it as a person would. */
    private val dataFile = File.createTempFile("backend-data", ".json").apply {
        writeText(File("stubs/backend-data.json").readText())
    }
    private val port = ServerSocket(0).use { it.localPort }
    private val stopBackend = startBackend(port, dataFile)

    private val client = HttpClient(CIO)
    private val db = Room.inMemoryDatabaseBuilder<AppDatabase>(factory = { AppDatabase_Impl() })
        .setDriver(BundledSQLiteDriver())
        .setQueryCoroutineContext(Dispatchers.IO)
        .build()
    private val settings = AppSettings(RuntimeEnvironment.getApplication())
    private val repository = WartaSyncRepository(client, db, settings, BuildProperties)

    init {
        System.setProperty("api.baseUrl", "http://127.0.0.1:$port")
    }

    @After
    fun tearDown() {
        System.clearProperty("api.baseUrl")
        db.close()
        client.close()
        stopBackend()
        dataFile.delete()
    }

    private fun edit(old: String, new: String) {
        val text = dataFile.readText()
        assertTrue(old in text)
        dataFile.writeText(text.replace(old, new))
    }

    @Test
    fun syncFillsWhatTheHomeScreenReads() = runBlocking {
        repository.sync()

        assertEquals("Jemaat Contoh", db.orgConfigDao().observe().first()?.churchName)
        val edition = db.editionMetaDao().observeCurrent().first()!!
        assertEquals("2025-06-01", edition.id)
        val ibadah = db.ibadahDao().observeByEdition(edition.id).first().single()
        assertEquals("Ibadah Raya", ibadah.nama)
        assertEquals(listOf("Bersyukur Kepada-Mu"), db.laguDao().observeByIbadah(ibadah.id).first().map { it.judul })
        val warta = db.wartaDao().observeByEdition(edition.id).first().single()
        assertEquals("w-2025-06-01-1", warta.serverId)
        assertEquals("nama", Json.decodeFromString<List<RsvpField>>(warta.rsvpSchemaJson!!).single().id)
        assertEquals(
            listOf("Kasih yang Sabar" to true, "Berjaga-jaga" to false),
            db.renunganDao().observeAllByEdition(edition.id).first().map { it.judul to it.isMain }.sortedBy { !it.second },
        )
        assertEquals("Doa Pagi", db.kegiatanDao().observeByEdition(edition.id).first().single().nama)
    }

    @Test
    fun aNewerEditionBecomesCurrentAndAResyncedOneIsReplacedNotDoubled() = runBlocking {
        repository.sync()
        edit("\"Ibadah Raya\"", "\"Ibadah Raya Pagi\"")
        edit("\"editions\": [", "\"editions\": [ { \"id\": \"2025-06-08\", \"edition_date\": \"2025-06-08\", \"content\": {} },")
        repository.sync()

        assertEquals("2025-06-08", db.editionMetaDao().observeCurrent().first()?.id)
        assertEquals(2, db.editionMetaDao().observeCount().first())
        assertEquals(listOf("Ibadah Raya Pagi"), db.ibadahDao().observeByEdition("2025-06-01").first().map { it.nama })
        assertEquals(1, db.laguDao().observeByEdition("2025-06-01").first().size)
        assertEquals(1, db.wartaDao().observeByEdition("2025-06-01").first().size)
        assertEquals(2, db.renunganDao().observeAllByEdition("2025-06-01").first().size)
    }

    @Test
    fun aServerErrorLeavesTheStoredContentAsItWas() = runBlocking {
        repository.sync()
        // The config and the edition list still answer; the content of the edition does not (404).
        edit("\"Jemaat Contoh\"", "\"Nama Baru\"")
        edit("\"content\": {", "\"isi\": {")
        try {
            repository.sync()
            fail("sync should fail")
        } catch (_: Exception) {
        }
        // A data file that does not parse makes the server answer 500.
        dataFile.writeText("{")
        try {
            repository.sync()
            fail("sync should fail")
        } catch (_: Exception) {
        }

        assertEquals("Jemaat Contoh", db.orgConfigDao().observe().first()?.churchName)
        assertEquals(listOf("Ibadah Raya"), db.ibadahDao().observeByEdition("2025-06-01").first().map { it.nama })
        assertEquals(1, db.laguDao().observeByEdition("2025-06-01").first().size)
    }

    @Test
    fun rsvpIsSentWithTheSignedInUsersTokenAndTheServersRefusalIsShown() = runBlocking {
        repository.sync()
        val warta = db.wartaDao().getByServerId("w-2025-06-01-1")!!
        val answers = mapOf("nama" to "Budi")
        try {
            repository.submitRsvp(warta.serverId!!, warta.editionId, answers, isOthers = false)
            fail("a guest cannot register")
        } catch (e: Exception) {
            assertEquals("Sesi tidak valid", e.message)
        }

        // Signed in as the Google sign-in stand-in's credential would sign in.
        val credential = Base64.getUrlEncoder().withoutPadding()
            .encodeToString("""{"provider":"GOOGLE","email":"budi@example.com","name":"Budi"}""".toByteArray())
        val session = client.post("http://127.0.0.1:$port/api/v1/warta/auth/google") {
            setBody("""{"credential":"$credential","org_id":"${BuildProperties.get("org.id")}"}""")
        }.bodyAsText()
        settings.putString("access_token", Json.parseToJsonElement(session).jsonObject["access_token"]!!.jsonPrimitive.content)
        assertNull(repository.getMyRsvp(warta.serverId!!))
        repository.submitRsvp(warta.serverId!!, warta.editionId, answers, isOthers = false)
        assertEquals(answers, repository.getMyRsvp(warta.serverId!!))

        // Registering oneself again takes no second place; filling the capacity refuses the next one.
        edit("\"rsvp_capacity\": 40", "\"rsvp_capacity\": 2")
        repository.submitRsvp(warta.serverId!!, warta.editionId, mapOf("nama" to "Budi S."), isOthers = false)
        repository.submitRsvp(warta.serverId!!, warta.editionId, mapOf("nama" to "Ani"), isOthers = true)
        try {
            repository.submitRsvp(warta.serverId!!, warta.editionId, mapOf("nama" to "Tono"), isOthers = true)
            fail("the capacity is full")
        } catch (e: Exception) {
            assertEquals("Kuota pendaftaran sudah penuh", e.message)
        }
        assertEquals(mapOf("nama" to "Budi S."), repository.getMyRsvp(warta.serverId!!))
    }
}
