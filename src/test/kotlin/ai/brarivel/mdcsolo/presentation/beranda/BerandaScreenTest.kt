/*
 * Renders the home screen for a guest over a current edition dated today. The edition holds one
 * service, a plain warta and an RSVP warta dated today. The test taps each visible entry and
 * checks which callback fired and with what argument. Every callback appends a labelled string to
 * one list, so a single ordered assertion covers all six taps.
 */
package ai.brarivel.mdcsolo.presentation.beranda

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.action_login
import ai.brarivel.mdcsolo.core.data.warta.EditionMetaEntity
import ai.brarivel.mdcsolo.core.data.warta.IbadahEntity
import ai.brarivel.mdcsolo.core.data.warta.WartaEntity
import ai.brarivel.mdcsolo.core.util.DateUtils
import ai.brarivel.mdcsolo.presentation.AppTest
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.stringResource
import org.junit.Assert.assertEquals
import org.junit.Test

class BerandaScreenTest : AppTest() {
    @Test
    fun guestSeesTodaysServiceAndEveryTapReachesItsCallback() {
        // The edition and the RSVP warta use today's date, so they count as the current edition
        // and as today's event.
        val today = DateUtils.todayString()
        // insert is the block's last expression, so this holds the new service id that the
        // kebaktian callback should receive.
        val ibadahId = runBlocking {
            db.editionMetaDao().upsertAll(listOf(EditionMetaEntity("e1", "org", today, title = "Edisi Minggu Ini", isCurrent = true)))
            db.wartaDao().insertAll(listOf(
                WartaEntity(editionId = "e1", judul = "Pengumuman Baptisan", isi = "…"),
                WartaEntity(editionId = "e1", judul = "Retret Pemuda", isi = "…", tanggal = today, rsvpEnabled = true),
            ))
            db.ibadahDao().insert(IbadahEntity(editionId = "e1", nama = "Ibadah Raya", jam = "09:00"))
        }
        val calls = mutableListOf<String>()
        var loginText = ""
        rule.setContent {
            loginText = stringResource(Res.string.action_login)
            AppTheme {
                BerandaScreen(
                    onEdisiClick = { id, tab -> calls += "edisi $id $tab".trim() },
                    onKebaktianClick = { calls += "kebaktian $it" },
                    onServiceClick = { calls += "layanan $it" },
                    onLoginClick = { calls += "login" },
                    onLoginGateClick = { calls += "gate" },
                    onWartaDetailClick = { calls += "warta $it" },
                    onEventClick = { calls += "acara" },
                )
            }
        }
        waitForText("Ibadah Raya")

        rule.onNodeWithText("Ibadah Raya").performClick()
        rule.onNodeWithText("Edisi Minggu Ini").performClick()
        // The RSVP warta dated today shows as an event, so its tap reaches onEventClick.
        rule.onNodeWithText("Retret Pemuda").performClick()
        // A plain warta tapped by a guest goes to the login gate, not to onWartaDetailClick.
        rule.onNodeWithText("Pengumuman Baptisan").performClick()
        rule.onNodeWithText("Renungan").performClick()
        rule.onNodeWithText(loginText).performClick()
        assertEquals(listOf("kebaktian $ibadahId", "edisi e1", "acara", "gate", "layanan renungan", "login"), calls)
    }
}
