package ai.brarivel.mdcsolo.presentation.beranda

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.action_login
import ai.brarivel.mdcsolo.core.data.local.AppDatabase
import ai.brarivel.mdcsolo.core.data.warta.EditionMetaEntity
import ai.brarivel.mdcsolo.core.data.warta.IbadahEntity
import ai.brarivel.mdcsolo.core.data.warta.WartaEntity
import ai.brarivel.mdcsolo.core.util.DateUtils
import ai.brarivel.mdcsolo.di.moduleList
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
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
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BerandaScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Before
    fun setUp() {
        // Nothing listens there, so the sync the screen starts fails at once and is ignored.
        System.setProperty("api.baseUrl", "http://127.0.0.1:1")
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(moduleList()) }
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("api.baseUrl")
    }

    @Test
    fun guestSeesTodaysServiceAndEveryTapReachesItsCallback() {
        val today = DateUtils.todayString()
        val ibadahId = runBlocking {
            val db = GlobalContext.get().get<AppDatabase>()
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
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Ibadah Raya").fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText("Ibadah Raya").performClick()
        rule.onNodeWithText("Edisi Minggu Ini").performClick()
        rule.onNodeWithText("Retret Pemuda").performClick()
        rule.onNodeWithText("Pengumuman Baptisan").performClick()
        rule.onNodeWithText("Renungan").performClick()
        rule.onNodeWithText(loginText).performClick()
        assertEquals(listOf("kebaktian $ibadahId", "edisi e1", "acara", "gate", "layanan renungan", "login"), calls)
    }
}
