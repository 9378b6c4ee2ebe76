/*
 * Seeds two renungan notes straight into the database, renders the collection screen and taps each
 * title. It checks that the screen passes each entry's edition id, not its note id, to
 * onRenunganClick, in tap order.
 */
package ai.brarivel.mdcsolo.presentation.koleksi

import ai.brarivel.mdcsolo.core.data.warta.RenunganNoteEntity
import ai.brarivel.mdcsolo.presentation.AppTest
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class KoleksiScreenTest : AppTest() {
    @Test
    fun bookmarksAndNotesOpenTheRenunganOfTheirEdition() {
        runBlocking {
            // Note ids join the edition id and the title, as in "e1-Berjaga". This entry is kept
            // only by its bookmark and the next only by its note text, so both kinds must be
            // listed.
            db.renunganNoteDao().upsert(RenunganNoteEntity("e1-Berjaga", "e1", "Berjaga", tanggal = "2025-06-02", isBookmarked = true, updatedAt = 1))
            db.renunganNoteDao().upsert(RenunganNoteEntity("e2-Sabar", "e2", "Sabar", noteText = "Belajar sabar", updatedAt = 2))
        }
        val opened = mutableListOf<String>()
        rule.setContent { AppTheme { KoleksiScreen(onBackClick = {}, onRenunganClick = { opened += it }) } }
        waitForText("Belajar sabar")

        rule.onNodeWithText("Berjaga").performClick()
        rule.onNodeWithText("Sabar").performClick()
        assertEquals(listOf("e1", "e2"), opened)
    }
}
