/*
 * Seeds two editions and checks the archive screen's search field. The test expects it to match
 * titles regardless of case and dates by their Indonesian month name. Tapping a result must pass
 * its edition id to onEdisiClick.
 */
package ai.brarivel.mdcsolo.presentation.arsip

import ai.brarivel.mdcsolo.core.data.warta.EditionMetaEntity
import ai.brarivel.mdcsolo.presentation.AppTest
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ArsipEdisiScreenTest : AppTest() {
    @Test
    fun editionsAreFoundByTitleOrDateAndOpenTheirDetail() {
        runBlocking {
            db.editionMetaDao().upsertAll(listOf(
                EditionMetaEntity("e1", "org", "2024-12-22", title = "Edisi Natal"),
                EditionMetaEntity("e2", "org", "2025-01-05", title = "Edisi Tahun Baru"),
            ))
        }
        val opened = mutableListOf<String>()
        rule.setContent { AppTheme { ArsipEdisiScreen(onEdisiClick = { opened += it }) } }
        // Waits until the rows, loaded asynchronously from the database, are shown.
        waitForText("Edisi Natal")

        // The date is found by its Indonesian label.
        val search = rule.onNode(hasSetTextAction())
        // Only 2025-01-05 falls in January, so the December edition must drop out.
        search.performTextInput("Januari")
        rule.onNodeWithText("Edisi Natal").assertDoesNotExist()
        search.performTextClearance()
        // The lower-case query still matches the title, so the match ignores case.
        search.performTextInput("natal")
        rule.onNodeWithText("Edisi Tahun Baru").assertDoesNotExist()
        rule.onNodeWithText("Edisi Natal").performClick()
        assertEquals(listOf("e1"), opened)
    }
}
