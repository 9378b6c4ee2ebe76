/*
 * Runs WartaSyncRepository against the stub backend over real HTTP, with a fresh in-memory Room
 * database, and checks what each sync leaves stored. Each test copies the shipped data file and
 * serves it on its own free port. edit rewrites that copy between syncs to stand for a change on
 * the server. The cases cover a first sync, a repeat sync, a newer edition, a failing request, and
 * RSVP calls made with a signed-in user's token.
 */
package ai.brarivel.mdcsolo.core.data.warta

import ai.brarivel.mdcsolo.core.config.BuildProperties
import ai.brarivel.mdcsolo.core.data.auth.CognitoAuthHandler
import ai.brarivel.mdcsolo.core.data.local.AppDatabase
import ai.brarivel.mdcsolo.core.data.local.AppDatabase_Impl
import ai.brarivel.mdcsolo.core.data.local.AppSettings
import ai.brarivel.mdcsolo.stubs.backend.startBackend
import ai.brarivel.mdcsolo.stubs.signin.SocialSignIn
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import java.io.File
import java.net.ServerSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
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
    /**
     * JUnit makes a new instance for each test, so every test gets its own port, stub backend,
     * data copy and database.
     */
    private val port = ServerSocket(0).use { it.localPort }
    private val stopBackend = startBackend(port, dataFile)

    private val client = HttpClient(CIO)
    private val db = Room.inMemoryDatabaseBuilder<AppDatabase>(factory = { AppDatabase_Impl() })
        .setDriver(BundledSQLiteDriver())
        .setQueryCoroutineContext(Dispatchers.IO)
        .build()
    private val settings = AppSettings(RuntimeEnvironment.getApplication())
    private val repository = WartaSyncRepository(client, db, settings, BuildProperties)

    /**
     * Runs after the property initializers above, so the port is already chosen and the stub
     * started. tearDown clears the property so it does not carry over into other test classes.
     */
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
        // Fails at once if the text is missing, so a change in the shipped data cannot turn an
        // edit into a silent no-op; every occurrence of the text is replaced.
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
        val warta = db.wartaDao().observeByEdition(edition.id).first()
        // There are two warta rows: the one from the server, then one with WartaEntity.IMPORT_ID.
        assertEquals(listOf("w-2025-06-01-1", WartaEntity.IMPORT_ID), warta.map { it.serverId })
        assertEquals("nama", Json.decodeFromString<List<RsvpField>>(warta[0].rsvpSchemaJson!!).single().id)
        // sortedBy on !isMain puts the main reflection first, since false sorts before true,
        // whatever order the DAO returns them in.
        assertEquals(
            listOf("Kasih yang Sabar" to true, "Berjaga-jaga" to false),
            db.renunganDao().observeAllByEdition(edition.id).first().map { it.judul to it.isMain }.sortedBy { !it.second },
        )
        assertEquals("Doa Pagi", db.kegiatanDao().observeByEdition(edition.id).first().single().nama)
    }

    @Test
    fun aSecondSyncKeepsTheIdsAndWithThemAReminder() = runBlocking {
        repository.sync()
        val ibadahId = db.ibadahDao().observeByEdition("2025-06-01").first().single().id
        // The reminder is keyed by the service's row id, so it stays found only if the second sync
        // keeps that id.
        db.ibadahReminderDao().upsert(IbadahReminderEntity(ibadahId))
        repository.sync()

        val ibadah = db.ibadahDao().observeByEdition("2025-06-01").first().single()
        assertEquals(ibadahId, ibadah.id)
        assertEquals(true, db.ibadahReminderDao().observeById(ibadah.id).first()?.enabled)
    }

    @Test
    fun aNewerEditionBecomesCurrentAndAResyncedOneIsReplacedNotDoubled() = runBlocking {
        repository.sync()
        val oldIbadahId = db.ibadahDao().observeByEdition("2025-06-01").first().single().id
        edit("\"Ibadah Raya\"", "\"Ibadah Raya Pagi\"")
        edit("\"data_version\": \"1\"", "\"data_version\": \"2\"")
        // Adds an edition with empty content and an unpublished one ahead of the existing entry,
        // along with the rename and the raised data_version.
        edit("\"editions\": [", "\"editions\": [ { \"id\": \"2025-06-08\", \"edition_date\": \"2025-06-08\", \"content\": {} }," +
            " { \"id\": \"2025-06-15\", \"edition_date\": \"2025-06-15\", \"is_published\": false },")
        repository.sync()

        assertEquals("2025-06-08", db.editionMetaDao().observeCurrent().first()?.id)
        // Only two editions are stored: the unpublished one is left out, and 2025-06-08 becomes
        // current.
        assertEquals(listOf("2025-06-08", "2025-06-01"), db.editionMetaDao().observeAll().first().map { it.id })
        assertEquals(2, db.editionMetaDao().observeCount().first())
        assertEquals(listOf("Ibadah Raya Pagi"), db.ibadahDao().observeByEdition("2025-06-01").first().map { it.nama })
        // No songs remain under the id read before the edit, and the warta and reflection counts
        // stay at 2, so the edition's content was replaced rather than added to.
        assertTrue(db.laguDao().observeByIbadah(oldIbadahId).first().isEmpty())
        assertEquals(2, db.wartaDao().observeByEdition("2025-06-01").first().size)
        assertEquals(2, db.renunganDao().observeAllByEdition("2025-06-01").first().size)
    }

    @Test
    fun aServerErrorLeavesTheStoredContentAsItWas() = runBlocking {
        repository.sync()
        // The config and the edition list still answer; the content of the edition does not (404).
        edit("\"Jemaat Contoh\"", "\"Nama Baru\"")
        edit("\"data_version\": \"1\"", "\"data_version\": \"2\"")
        edit("\"content\": {", "\"isi\": {")
        // fail throws AssertionError, which is an Error and not an Exception, so the catch below
        // does not swallow it.
        try {
            repository.sync()
            fail("sync should fail")
        } catch (_: Exception) {
        }

        // The stored config keeps its old name even though its request would now return the new
        // one, so nothing from the failed sync was written.
        assertEquals("Jemaat Contoh", db.orgConfigDao().observe().first()?.churchName)
        assertEquals(listOf("Ibadah Raya"), db.ibadahDao().observeByEdition("2025-06-01").first().map { it.nama })
    }

    @Test
    fun rsvpIsSentWithTheSignedInUsersToken() = runBlocking {
        repository.sync()
        val warta = db.wartaDao().getByServerId("w-2025-06-01-1")!!
        // Signs in through the stub social sign-in and the Cognito handler against the same
        // backend; each !! fails the test if no identity or token comes back.
        val session = CognitoAuthHandler(client, BuildProperties).authenticate(SocialSignIn.signIn()!!, BuildProperties.get("org.id"))
        settings.putString("access_token", session.accessToken!!)

        // getMyRsvp returns null before any submit; after submitRsvp it returns the same answers
        // for this warta.
        assertNull(repository.getMyRsvp(warta.serverId!!))
        repository.submitRsvp(warta.serverId!!, warta.editionId, mapOf("nama" to "Budi"), isOthers = false)
        assertEquals(mapOf("nama" to "Budi"), repository.getMyRsvp(warta.serverId!!))
    }
}
