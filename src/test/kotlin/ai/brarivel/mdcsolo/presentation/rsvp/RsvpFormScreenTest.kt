package ai.brarivel.mdcsolo.presentation.rsvp

import ai.brarivel.mdcsolo.core.data.local.AppDatabase
import ai.brarivel.mdcsolo.core.data.warta.RsvpField
import ai.brarivel.mdcsolo.core.data.warta.WartaEntity
import ai.brarivel.mdcsolo.di.moduleList
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import ai.brarivel.mdcsolo.stubs.backend.startBackend
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import java.io.File
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RsvpFormScreenTest {
    @get:Rule
    val rule = createComposeRule()

    private val port = ServerSocket(0).use { it.localPort }
    private val stopBackend = startBackend(port, File("stubs/backend-data.json"))

    @Before
    fun setUp() {
        System.setProperty("api.baseUrl", "http://127.0.0.1:$port")
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(moduleList()) }
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("api.baseUrl")
        stopBackend()
    }

    @Test
    fun formRefusesAMissingRequiredFieldAndSendsAComplete() {
        runBlocking {
            GlobalContext.get().get<AppDatabase>().wartaDao().insertAll(listOf(WartaEntity(
                serverId = "w-2025-06-01-1", editionId = "2025-06-01", judul = "Retret Pemuda", isi = "…", rsvpEnabled = true,
                rsvpSchemaJson = """[{"id":"nama","label":"Nama lengkap","required":true},{"id":"hp","label":"Telepon","type":"phone"}]""",
            )))
        }
        rule.setContent {
            AppTheme {
                RsvpFormScreen("w-2025-06-01-1", "2025-06-01", "Retret Pemuda", formTitle = null, submitText = "Daftar", isOthers = false, onBack = {})
            }
        }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Daftar").fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText("Daftar").performClick()
        rule.onNodeWithText("Mohon isi: Nama lengkap").assertExists()

        rule.onAllNodes(hasSetTextAction())[0].performTextInput("Budi")
        rule.onNodeWithText("Daftar").performClick()
        // The answers reach the server, which refuses a guest; its reason is shown.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Sesi tidak valid").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Mohon isi: Nama lengkap").assertDoesNotExist()
    }

    @Test
    fun onlyRequiredFieldsLeftBlankAreMissing() {
        val schema = listOf(
            RsvpField("nama", "Nama", required = true),
            RsvpField("hp", "Telepon"),
            RsvpField("sesi", "Sesi", type = "select", required = true, options = listOf("Pagi", "Sore")),
        )
        assertEquals(listOf("nama", "sesi"), missingRequiredFields(schema, mapOf("nama" to "  ")).map { it.id })
        assertEquals(emptyList<RsvpField>(), missingRequiredFields(schema, mapOf("nama" to "Budi", "sesi" to "Pagi")))
    }
}
