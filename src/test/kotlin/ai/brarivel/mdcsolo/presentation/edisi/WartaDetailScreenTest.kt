/*
 * Inserts one RSVP warta and opens its detail screen by id. It checks that the two registration
 * buttons call onNavigateToRsvp with false for oneself and true for others, in tap order.
 */
package ai.brarivel.mdcsolo.presentation.edisi

import ai.brarivel.mdcsolo.core.data.warta.WartaEntity
import ai.brarivel.mdcsolo.presentation.AppTest
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class WartaDetailScreenTest : AppTest() {
    @Test
    fun rsvpItemOffersTheFormForOneselfAndForOthers() {
        val id = runBlocking {
            db.wartaDao().insertAll(listOf(WartaEntity(editionId = "e1", judul = "Retret Pemuda", isi = "Daftar segera", rsvpEnabled = true)))
            // The id is assigned on insert, so it is read back from the edition's rows; single
            // fails unless exactly one exists.
            db.wartaDao().observeByEdition("e1").first().single().id
        }
        val opened = mutableListOf<Pair<String, Boolean>>()
        rule.setContent {
            // The screen takes the id as a string.
            AppTheme { WartaDetailScreen(id.toString(), onBack = {}, onNavigateToRsvp = { warta, isOthers -> opened += warta.judul to isOthers }) }
        }
        waitForText("Daftar segera")

        rule.onNodeWithText("Daftar untuk Saya").performClick()
        rule.onNodeWithText("Daftarkan Orang Lain").performClick()
        assertEquals(listOf("Retret Pemuda" to false, "Retret Pemuda" to true), opened)
    }
}
