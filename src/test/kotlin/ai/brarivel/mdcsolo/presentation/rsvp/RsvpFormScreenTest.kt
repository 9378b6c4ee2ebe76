/*
 * Renders the RSVP form for a warta item whose schema has a required Nama lengkap field and an
 * optional Telepon field. Sending with Nama blank must name only that field. The test then fills
 * it and sends again, expecting the server's refusal text and no validation message.
 */
package ai.brarivel.mdcsolo.presentation.rsvp

import ai.brarivel.mdcsolo.core.data.warta.WartaEntity
import ai.brarivel.mdcsolo.presentation.AppTest
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.runBlocking
import org.junit.Test

class RsvpFormScreenTest : AppTest(backend = true) {
    @Test
    fun formRefusesAMissingRequiredFieldAndSendsAComplete() {
        runBlocking {
            db.wartaDao().insertAll(listOf(WartaEntity(
                serverId = "w-2025-06-01-1", editionId = "2025-06-01", judul = "Retret Pemuda", isi = "…", rsvpEnabled = true,
                rsvpSchemaJson = """[{"id":"nama","label":"Nama lengkap","required":true},{"id":"hp","label":"Telepon"}]""",
            )))
        }
        rule.setContent {
            AppTheme {
                RsvpFormScreen("w-2025-06-01-1", "2025-06-01", "Retret Pemuda", formTitle = null, submitText = "Daftar", isOthers = false, onBack = {})
            }
        }
        waitForText("Daftar")

        // Only the required field left blank is named.
        rule.onNodeWithText("Daftar").performClick()
        rule.onNodeWithText("Mohon isi: Nama lengkap").assertExists()

        // Inputs follow schema order, so the first one is Nama lengkap.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("Budi")
        rule.onNodeWithText("Daftar").performClick()
        // The answers reach the server, which refuses a guest; its reason is shown.
        waitForText("Sesi tidak valid")
        rule.onNodeWithText("Mohon isi: Nama lengkap").assertDoesNotExist()
    }
}
