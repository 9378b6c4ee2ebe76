/*
 * Checks the renungan screen and its view model for edition e1. Dated daily entries are stepped
 * through newest first with Previous and Next, and days still to come stay hidden. Notes and
 * bookmarks are stored in the note table under the slug made of edition id and title. The first
 * test works through the UI and reads the stored note back; the second drives RenunganViewModel
 * directly and waits on its flows.
 */
package ai.brarivel.mdcsolo.presentation.renungan

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.action_save_note
import ai.brarivel.mdcsolo.core.data.warta.RenunganEntity
import ai.brarivel.mdcsolo.presentation.AppTest
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.jetbrains.compose.resources.stringResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class RenunganScreenTest : AppTest() {
    /**
     * An entry without a tanggal is the main one. Its body is "Isi " plus the title, so a check on
     * the body also names the entry.
     */
    private fun renungan(judul: String, tanggal: String? = null) =
        RenunganEntity(editionId = "e1", judul = judul, ayatRef = "Mzm 1", isi = "Isi $judul", tanggal = tanggal, isMain = tanggal == null)

    @Test
    fun dailyRenunganStepBackAndForthAndKeepANote() {
        runBlocking { db.renunganDao().insertAll(listOf(renungan("Minggu"), renungan("Senin", "2025-06-02"), renungan("Selasa", "2025-06-03"))) }
        var save = ""
        rule.setContent {
            save = stringResource(Res.string.action_save_note)
            AppTheme { RenunganScreen(koinViewModel { parametersOf("e1") }) }
        }
        // The newest past day comes first; there is nothing after it.
        waitForText("Isi Selasa")
        // Selasa is the latest dated day, so there is no Next. At Senin, Previous disappears, so
        // the undated main entry is not one of the steps. Both dates must already be past when the
        // test runs.
        rule.onNodeWithContentDescription("Next").assertDoesNotExist()
        rule.onNodeWithContentDescription("Previous").performClick()
        rule.onNodeWithText("Isi Senin").assertExists()
        rule.onNodeWithContentDescription("Previous").assertDoesNotExist()

        // The note field is the screen's only text input.
        rule.onNode(hasSetTextAction()).performTextInput("Tetap berjaga")
        rule.onNodeWithText(save).performClick()
        // The note is kept under the renungan's slug.
        rule.waitUntil(10_000) { runBlocking { db.renunganNoteDao().observeById("e1-Senin").first() }?.noteText == "Tetap berjaga" }
    }

    @Test
    fun futureDaysStayHiddenAndUnbookmarkingKeepsTheNote() = runBlocking {
        // Kelak lies far in the future, so it stays hidden and only the main entry is left.
        db.renunganDao().insertAll(listOf(renungan("Minggu"), renungan("Kelak", "2999-01-01")))
        val viewModel = get<RenunganViewModel> { parametersOf("e1") }
        // A running collector keeps activeNote collected while the waits below read it. It is
        // cancelled at the end; otherwise runBlocking would wait forever for this child.
        val watching = launch { viewModel.activeNote.collect {} }
        withTimeout(10_000) {
            // Only a day still to come besides the main one: the main one shows, with no steps.
            val state = viewModel.uiState.first { it.activeRenungan != null }
            assertEquals("Minggu", state.activeRenungan?.judul)
            assertFalse(state.hasPrevious || state.hasNext)

            // Each action is followed by a wait for its effect, so each toggle starts from the
            // saved state. Two toggles bring the bookmark back to false.
            viewModel.saveNote("Catatan Minggu")
            viewModel.activeNote.first { it?.noteText == "Catatan Minggu" }
            viewModel.toggleBookmark()
            viewModel.activeNote.first { it?.isBookmarked == true }
            viewModel.toggleBookmark()
            viewModel.activeNote.first { it?.isBookmarked == false }
        }
        val note = db.renunganNoteDao().observeById("e1-Minggu").first()
        // Unbookmarking keeps the note text; both fields are checked as one pair.
        assertEquals("Catatan Minggu" to false, note?.noteText to note?.isBookmarked)
        watching.cancel()
    }
}
