/*
 * Seeds one edition with two services, a kegiatan and a warta, and opens its detail screen on the
 * kegiatan tab. It checks which tabs exist and that a kegiatan tap reaches its callback. After
 * switching tabs, it checks that services are grouped under Indonesian day labels.
 */
package ai.brarivel.mdcsolo.presentation.edisi

import ai.brarivel.mdcsolo.core.data.warta.EditionMetaEntity
import ai.brarivel.mdcsolo.core.data.warta.IbadahEntity
import ai.brarivel.mdcsolo.core.data.warta.KegiatanEntity
import ai.brarivel.mdcsolo.core.data.warta.WartaEntity
import ai.brarivel.mdcsolo.presentation.AppTest
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class EdisiDetailScreenTest : AppTest() {
    @Test
    fun editionOpensTheRequestedTabAndGroupsItsServicesByDay() {
        runBlocking {
            db.editionMetaDao().upsertAll(listOf(EditionMetaEntity("e1", "org", "2025-06-01", title = "Edisi Pentakosta")))
            db.ibadahDao().insert(IbadahEntity(editionId = "e1", nama = "Ibadah Raya", jam = "08:00"))
            db.ibadahDao().insert(IbadahEntity(editionId = "e1", nama = "Ibadah Pemuda", jam = "18:00", tanggal = "2025-06-07"))
            db.kegiatanDao().insertAll(listOf(KegiatanEntity(editionId = "e1", nama = "Doa Pagi", tanggal = "2025-06-03")))
            db.wartaDao().insertAll(listOf(WartaEntity(editionId = "e1", judul = "Retret", isi = "…", kategori = "Pemuda")))
        }
        val clicked = mutableListOf<String>()
        rule.setContent {
            // initialTab picks the first tab shown by its key, so the service list is hidden at
            // first.
            AppTheme { EdisiDetailScreen("e1", initialTab = "kegiatan", onKegiatanClick = { clicked += it.nama }) }
        }
        waitForText("Doa Pagi")

        // A tab for each filled list and warta kategori; no prayers, so no Doa tab.
        rule.onNodeWithText("Pemuda").assertExists()
        rule.onNodeWithText("Doa").assertDoesNotExist()
        // Hidden because the kegiatan tab, not the schedule, is showing.
        rule.onNodeWithText("Ibadah Raya").assertDoesNotExist()
        rule.onNodeWithText("Doa Pagi").performClick()
        assertEquals(listOf("Doa Pagi"), clicked)

        rule.onNodeWithText("Jadwal Kebaktian").performClick()
        waitForText("Ibadah Raya")
        // The service without a tanggal falls on the edition date.
        rule.onNodeWithText("Minggu, 1 Juni").assertExists()
        // 2025-06-07 is a Saturday, so the second service is labelled with that day and month.
        rule.onNodeWithText("Sabtu, 7 Juni").assertExists()
    }
}
