/*
 * Drives the media screen and the sermon player against a database filled by fill() and the
 * server's YouTube list. The first test checks where each tap goes: an edition video goes to
 * onKhotbahClick by id, and a channel video or an audio file goes to onOpenMediaLink by URL. The
 * second checks the Audio and Video filter chips. The third changes the player's media id in
 * place, to compare a video that has a link with one that has none.
 */
package ai.brarivel.mdcsolo.presentation.media

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.core.data.warta.AudioEntity
import ai.brarivel.mdcsolo.core.data.warta.EditionMetaEntity
import ai.brarivel.mdcsolo.core.data.warta.VideoEntity
import ai.brarivel.mdcsolo.error_video_unplayable
import ai.brarivel.mdcsolo.play
import ai.brarivel.mdcsolo.presentation.AppTest
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.stringResource
import org.junit.Assert.assertEquals
import org.junit.Test

class MediaScreenTest : AppTest(backend = true) {
    /** e2 is current, so e1's video must not show; gives e2's video ids. */
    private fun fill(): List<Long> = runBlocking {
        db.editionMetaDao().upsertAll(listOf(
            EditionMetaEntity("e1", "org", "2025-05-25"),
            EditionMetaEntity("e2", "org", "2025-06-01", isCurrent = true),
        ))
        // Khotbah Lama belongs to e1, which is not current, so it shows that only the current
        // edition is listed. Belum Diunggah has no url, which the player test needs.
        db.videoDao().insertAll(listOf(
            VideoEntity(editionId = "e1", judul = "Khotbah Lama"),
            VideoEntity(editionId = "e2", judul = "Kasih yang Sabar", pembicara = "Pdt. Yohanes", url = "https://youtu.be/sabar", urutan = 1),
            VideoEntity(editionId = "e2", judul = "Belum Diunggah", urutan = 2),
        ))
        db.audioDao().insertAll(listOf(AudioEntity(editionId = "e2", judul = "Rekaman Pujian", url = "https://contoh.id/pujian.mp3")))
        // The tests rely on ids[0] being Kasih yang Sabar (urutan 1) and ids[1] being Belum
        // Diunggah (urutan 2). The player test checks both titles through these indexes.
        db.videoDao().observeByEdition("e2").first().map { it.id }
    }

    @Test
    fun currentEditionMediaAndChannelVideosOpenWhereTheyBelong() {
        val ids = fill()
        val khotbah = mutableListOf<Long>()
        val links = mutableListOf<String>()
        rule.setContent {
            // The second argument of onOpenMediaLink is ignored; only the URLs are recorded, in
            // click order.
            AppTheme { MediaScreen(onKhotbahClick = { khotbah += it }, onOpenMediaLink = { url, _ -> links += url }) }
        }
        // The channel's uploads come from the server's YouTube list.
        waitForText("Ibadah Raya 1 Juni 2025")
        rule.onNodeWithText("Khotbah Lama").assertDoesNotExist()

        rule.onNodeWithText("Kasih yang Sabar").performClick()
        rule.onNodeWithText("Ibadah Raya 1 Juni 2025").performClick()
        rule.onNodeWithText("Rekaman Pujian").performClick()
        // Only the edition video reaches onKhotbahClick, with its database id. The channel upload
        // and the audio go to onOpenMediaLink, so links holds exactly those two URLs in tap order.
        assertEquals(listOf(ids[0]), khotbah)
        assertEquals(listOf("https://www.youtube.com/watch?v=contoh-video-1", "https://contoh.id/pujian.mp3"), links)
    }

    @Test
    fun filterChipsNarrowTheListToOneKind() {
        fill()
        rule.setContent { AppTheme { MediaScreen(onKhotbahClick = {}, onOpenMediaLink = { _, _ -> }) } }
        waitForText("Ibadah Raya 1 Juni 2025")

        // Audio keeps the recording and hides the edition video. Video then hides the recording
        // but keeps the channel upload, so both video sources count as Video.
        rule.onNodeWithText("Audio").performClick()
        rule.onNodeWithText("Rekaman Pujian").assertExists()
        rule.onNodeWithText("Kasih yang Sabar").assertDoesNotExist()
        rule.onNodeWithText("Video").performClick()
        rule.onNodeWithText("Rekaman Pujian").assertDoesNotExist()
        rule.onNodeWithText("Ibadah Raya 1 Juni 2025").assertExists()
    }

    @Test
    fun playerOpensTheSermonsLinkOrSaysItCannotPlay() {
        val ids = fill()
        val opened = mutableListOf<String>()
        // This is Compose state, so the later assignment recomposes the same player with another
        // video without calling setContent again.
        var mediaId by mutableStateOf(ids[0])
        var play = ""
        var unplayable = ""
        rule.setContent {
            // stringResource works only inside composition, so the localized labels are captured
            // here for the assertions below.
            play = stringResource(Res.string.play)
            unplayable = stringResource(Res.string.error_video_unplayable)
            // Links the player opens are recorded instead of being opened.
            CompositionLocalProvider(LocalUriHandler provides object : UriHandler {
                override fun openUri(uri: String) { opened += uri }
            }) {
                AppTheme { PemutarKhotbahScreen(mediaId, onBackClick = {}) }
            }
        }
        waitForText("Kasih yang Sabar")
        // The name is matched as a substring, so it may sit inside a longer label.
        rule.onNodeWithText("Pdt. Yohanes", substring = true).assertExists()
        rule.onNodeWithText(play).performClick()
        assertEquals(listOf("https://youtu.be/sabar"), opened)

        mediaId = ids[1]
        waitForText("Belum Diunggah")
        // A video without a url shows the unplayable message and offers no play button.
        rule.onNodeWithText(unplayable).assertExists()
        rule.onNodeWithText(play).assertDoesNotExist()
    }
}
