package ai.brarivel.mdcsolo.presentation.edisi

import ai.brarivel.mdcsolo.core.data.local.AppDatabase
import ai.brarivel.mdcsolo.core.data.warta.WartaEntity
import ai.brarivel.mdcsolo.di.moduleList
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
class WartaDetailScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Before
    fun setUp() {
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(moduleList()) }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun rsvpItemOffersTheFormForOneselfAndForOthers() {
        val id = runBlocking {
            val dao = GlobalContext.get().get<AppDatabase>().wartaDao()
            dao.insertAll(listOf(WartaEntity(editionId = "e1", judul = "Retret Pemuda", isi = "Daftar segera", rsvpEnabled = true)))
            dao.observeByEdition("e1").first().single().id
        }
        val opened = mutableListOf<Pair<String, Boolean>>()
        rule.setContent {
            AppTheme { WartaDetailScreen(id.toString(), onBack = {}, onNavigateToRsvp = { warta, isOthers -> opened += warta.judul to isOthers }) }
        }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Retret Pemuda").fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText("Daftar segera").assertExists()
        rule.onNodeWithText("Daftar untuk Saya").performClick()
        rule.onNodeWithText("Daftarkan Orang Lain").performClick()
        assertEquals(listOf("Retret Pemuda" to false, "Retret Pemuda" to true), opened)
    }
}
