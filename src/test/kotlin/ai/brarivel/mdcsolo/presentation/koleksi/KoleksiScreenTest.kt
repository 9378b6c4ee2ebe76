package ai.brarivel.mdcsolo.presentation.koleksi

import ai.brarivel.mdcsolo.core.data.local.AppDatabase
import ai.brarivel.mdcsolo.core.data.warta.RenunganNoteEntity
import ai.brarivel.mdcsolo.di.moduleList
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
class KoleksiScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Before
    fun setUp() {
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(moduleList()) }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun bookmarksAndNotesOpenTheRenunganOfTheirEdition() {
        runBlocking {
            val notes = GlobalContext.get().get<AppDatabase>().renunganNoteDao()
            notes.upsert(RenunganNoteEntity("e1-Berjaga", "e1", "Berjaga", tanggal = "2025-06-02", isBookmarked = true, updatedAt = 1))
            notes.upsert(RenunganNoteEntity("e2-Sabar", "e2", "Sabar", noteText = "Belajar sabar", updatedAt = 2))
        }
        val opened = mutableListOf<String>()
        rule.setContent { AppTheme { KoleksiScreen(onBackClick = {}, onRenunganClick = { opened += it }) } }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Belajar sabar").fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText("2025-06-02").assertExists()
        rule.onNodeWithText("Berjaga").performClick()
        rule.onNodeWithText("Sabar").performClick()
        assertEquals(listOf("e1", "e2"), opened)
    }
}
