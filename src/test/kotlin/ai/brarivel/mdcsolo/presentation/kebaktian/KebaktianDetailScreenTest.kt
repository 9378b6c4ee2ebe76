/*
 * Seeds two services with one song each and opens the detail of the first. It checks the preacher
 * row, that only that service's songs appear, and that the watch button passes the stored video
 * link. It also checks that the reminder button opens the reminder dialog.
 */
package ai.brarivel.mdcsolo.presentation.kebaktian

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.core.data.warta.IbadahEntity
import ai.brarivel.mdcsolo.core.data.warta.LaguEntity
import ai.brarivel.mdcsolo.presentation.AppTest
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import ai.brarivel.mdcsolo.watch_on_youtube
import android.app.Activity
import android.content.Context
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.stringResource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class KebaktianDetailScreenTest : AppTest() {
    // The reminder dialog asks the activity for the notification permission.
    override val context: Context get() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun serviceShowsItsPeopleItsOwnSongsAndItsLink() {
        val id = runBlocking {
            // insert returns the new row id, which ties the first song to this service.
            val id = db.ibadahDao().insert(IbadahEntity(
                editionId = "e1", nama = "Ibadah Raya", jam = "08:00",
                pelayanFirman = "Pdt. Yohanes", youtubeUrl = "https://youtu.be/raya",
            ))
            val other = db.ibadahDao().insert(IbadahEntity(editionId = "e1", nama = "Ibadah Sore", jam = "17:00"))
            db.laguDao().insertAll(listOf(
                LaguEntity(editionId = "e1", ibadahId = id, buku = "KJ", nomor = "3", judul = "Kami Puji"),
                LaguEntity(editionId = "e1", ibadahId = other, judul = "Lagu Sore"),
            ))
            id
        }
        val links = mutableListOf<String>()
        var watch = ""
        rule.setContent {
            watch = stringResource(Res.string.watch_on_youtube)
            AppTheme { KebaktianDetailScreen(id, onBackClick = {}, onLinkClick = { links += it }) }
        }
        // The song line joins book, number and title with a middle dot.
        waitForText("KJ 3 · Kami Puji")

        rule.onNodeWithText("Pelayan Firman").assertExists()
        rule.onNodeWithText("Pdt. Yohanes").assertExists()
        // This song belongs to the other service, so it must not show.
        rule.onNodeWithText("Lagu Sore").assertDoesNotExist()
        rule.onNodeWithText(watch).performClick()
        assertEquals(listOf("https://youtu.be/raya"), links)
        rule.onNodeWithText("Pengingat").performClick()
        // The tap must open the reminder dialog, shown by its confirm text.
        rule.onNodeWithText("Ingatkan Saya").assertExists()
    }
}
