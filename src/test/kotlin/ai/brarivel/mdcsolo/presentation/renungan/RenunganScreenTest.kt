package ai.brarivel.mdcsolo.presentation.renungan

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.action_save_note
import ai.brarivel.mdcsolo.core.data.warta.RenunganEntity
import ai.brarivel.mdcsolo.presentation.AppTest
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.jetbrains.compose.resources.stringResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class RenunganScreenTest : AppTest() {
    private fun renungan(judul: String, tanggal: String? = null) =
        RenunganEntity(editionId = "e1", judul = judul, ayatRef = "Mzm 1", isi = "Isi $judul", tanggal = tanggal, isMain = tanggal == null)

    @Test
    fun dailyRenunganStepBackAndForthAndKeepANote() {
        runBlocking { db.renunganDao().insertAll(listOf(renungan("Minggu"), renungan("Senin", "2025-06-02"), renungan("Selasa", "2025-06-03"))) }
        var save = ""
        var primary = Color.Unspecified
        rule.setContent {
            save = stringResource(Res.string.action_save_note)
            AppTheme {
                primary = MaterialTheme.colorScheme.primary
                RenunganScreen(koinViewModel { parametersOf("e1") })
            }
        }
        // The newest past day comes first; there is nothing after it.
        waitForText("Isi Selasa")
        // The card's decorative circle shows at its top-end corner.
        val card = rule.onNodeWithText("Selasa").onParent().captureToImage()
        val corner = with(rule.density) { 20.dp.roundToPx() }
        assertNotEquals(primary, card.toPixelMap()[card.width - corner, corner])
        rule.onNodeWithContentDescription("Next").assertDoesNotExist()
        rule.onNodeWithContentDescription("Previous").performClick()
        rule.onNodeWithText("Isi Senin").assertExists()
        rule.onNodeWithContentDescription("Previous").assertDoesNotExist()

        rule.onNode(hasSetTextAction()).performTextInput("Tetap berjaga")
        rule.onNodeWithText(save).performClick()
        // The note is kept under the renungan's slug.
        rule.waitUntil(10_000) { runBlocking { db.renunganNoteDao().observeById("e1-Senin").first() }?.noteText == "Tetap berjaga" }
    }

    @Test
    fun stepsStopAtTheOldestDayAndABookmarkGoesToTheDayShown() = runBlocking {
        db.renunganDao().insertAll(listOf(renungan("Minggu"), renungan("Senin", "2025-06-02"), renungan("Selasa", "2025-06-03")))
        val viewModel = get<RenunganViewModel> { parametersOf("e1") }
        val watching = launch { viewModel.activeNote.collect {} }
        withTimeout(10_000) {
            viewModel.uiState.first { it.activeRenungan?.judul == "Selasa" }
            viewModel.saveNote("Catatan Selasa")
            viewModel.activeNote.first { it?.noteText == "Catatan Selasa" }
            // Bookmarking right after a step marks the day stepped to, before its note is read.
            viewModel.previous()
            viewModel.uiState.first { it.activeRenungan?.judul == "Senin" }
            viewModel.toggleBookmark()
            db.renunganNoteDao().observeById("e1-Senin").first { it?.isBookmarked == true }
            // Presses at the oldest day count for nothing: one step forward is the newest again.
            viewModel.previous()
            viewModel.previous()
            viewModel.next()
            viewModel.uiState.first { it.activeRenungan?.judul == "Selasa" }
        }
        assertEquals(false, db.renunganNoteDao().observeById("e1-Selasa").first()?.isBookmarked)
        watching.cancel()
    }

    @Test
    fun futureDaysStayHiddenAndUnbookmarkingKeepsTheNote() = runBlocking {
        db.renunganDao().insertAll(listOf(renungan("Minggu"), renungan("Kelak", "2999-01-01")))
        val viewModel = get<RenunganViewModel> { parametersOf("e1") }
        val watching = launch { viewModel.activeNote.collect {} }
        withTimeout(10_000) {
            // Only a day still to come besides the main one: the main one shows, with no steps.
            val state = viewModel.uiState.first { it.activeRenungan != null }
            assertEquals("Minggu", state.activeRenungan?.judul)
            assertFalse(state.hasPrevious || state.hasNext)

            viewModel.saveNote("Catatan Minggu")
            viewModel.activeNote.first { it?.noteText == "Catatan Minggu" }
            viewModel.toggleBookmark()
            viewModel.activeNote.first { it?.isBookmarked == true }
            viewModel.toggleBookmark()
            viewModel.activeNote.first { it?.isBookmarked == false }
        }
        val note = db.renunganNoteDao().observeById("e1-Minggu").first()
        assertEquals("Catatan Minggu" to false, note?.noteText to note?.isBookmarked)
        watching.cancel()
    }
}
