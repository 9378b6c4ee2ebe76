package ai.brarivel.mdcsolo.presentation.kebaktian

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.core.data.local.AppDatabase
import ai.brarivel.mdcsolo.core.data.warta.IbadahEntity
import ai.brarivel.mdcsolo.core.data.warta.LaguEntity
import ai.brarivel.mdcsolo.di.moduleList
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import ai.brarivel.mdcsolo.watch_on_youtube
import android.app.Activity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.stringResource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric

@RunWith(RobolectricTestRunner::class)
class KebaktianDetailScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Before
    fun setUp() {
        // The reminder dialog asks the activity for the notification permission.
        startKoin { androidContext(Robolectric.buildActivity(Activity::class.java).setup().get()); modules(moduleList()) }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun serviceShowsItsPeopleItsOwnSongsAndItsLink() {
        val id = runBlocking {
            val db = GlobalContext.get().get<AppDatabase>()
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
        rule.waitUntil(10_000) { rule.onAllNodesWithText("KJ 3 · Kami Puji").fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText("Pelayan Firman").assertExists()
        rule.onNodeWithText("Pdt. Yohanes").assertExists()
        rule.onNodeWithText("Lagu Sore").assertDoesNotExist()
        rule.onNodeWithText(watch).performClick()
        assertEquals(listOf("https://youtu.be/raya"), links)
        rule.onNodeWithText("Pengingat").performClick()
        rule.onNodeWithText("Ingatkan Saya").assertExists()
    }
}
