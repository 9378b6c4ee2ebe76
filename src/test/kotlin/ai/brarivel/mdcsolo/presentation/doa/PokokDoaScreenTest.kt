/*
 * Checks that the prayer screen first shows its empty state. Once rows are inserted, it must list
 * only the current edition's prayers along with their status. The data is written after the screen
 * is composed, so the test also covers the screen updating from database changes.
 */
package ai.brarivel.mdcsolo.presentation.doa

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.core.data.warta.DoaEntity
import ai.brarivel.mdcsolo.core.data.warta.EditionMetaEntity
import ai.brarivel.mdcsolo.empty_pokok_doa
import ai.brarivel.mdcsolo.presentation.AppTest
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import androidx.compose.ui.test.onNodeWithText
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.stringResource
import org.junit.Test

class PokokDoaScreenTest : AppTest() {
    @Test
    fun theCurrentEditionsPrayersShowWithTheirStatusElseTheEmptyState() {
        var empty = ""
        rule.setContent {
            empty = stringResource(Res.string.empty_pokok_doa)
            AppTheme { PokokDoaScreen(onBackClick = {}) }
        }
        waitForText(empty)

        runBlocking {
            // Prayers are inserted before their editions; the list is expected to fill once the
            // current edition row appears.
            db.doaDao().insertAll(listOf(
                DoaEntity(editionId = "e1", nama = "Doa Lama", isi = "…"),
                DoaEntity(editionId = "e2", nama = "Keluarga Budi", isi = "Kesembuhan ibu", status = "Dijawab"),
            ))
            db.editionMetaDao().upsertAll(listOf(
                EditionMetaEntity("e1", "org", "2025-05-25"),
                EditionMetaEntity("e2", "org", "2025-06-01", isCurrent = true),
            ))
        }
        waitForText("Keluarga Budi")
        rule.onNodeWithText("Dijawab").assertExists()
        // e1 is not marked current, so its prayer stays hidden.
        rule.onNodeWithText("Doa Lama").assertDoesNotExist()
    }
}
