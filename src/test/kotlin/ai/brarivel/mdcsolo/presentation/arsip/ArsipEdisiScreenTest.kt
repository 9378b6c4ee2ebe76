package ai.brarivel.mdcsolo.presentation.arsip

import ai.brarivel.mdcsolo.core.data.local.AppDatabase
import ai.brarivel.mdcsolo.core.data.warta.EditionMetaEntity
import ai.brarivel.mdcsolo.di.moduleList
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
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
class ArsipEdisiScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Before
    fun setUp() {
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(moduleList()) }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun editionsAreFoundByTitleOrDateAndOpenTheirDetail() {
        runBlocking {
            GlobalContext.get().get<AppDatabase>().editionMetaDao().upsertAll(listOf(
                EditionMetaEntity("e1", "org", "2024-12-22", title = "Edisi Natal"),
                EditionMetaEntity("e2", "org", "2025-01-05", title = "Edisi Tahun Baru"),
            ))
        }
        val opened = mutableListOf<String>()
        rule.setContent { AppTheme { ArsipEdisiScreen(onEdisiClick = { opened += it }) } }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Edisi Natal").fetchSemanticsNodes().isNotEmpty() }

        val search = rule.onNode(hasSetTextAction())
        search.performTextInput("natal")
        rule.onNodeWithText("Edisi Tahun Baru").assertDoesNotExist()
        search.performTextClearance()
        // The date is found by its Indonesian label as well as by yyyy-MM-dd.
        search.performTextInput("Januari")
        rule.onNodeWithText("Edisi Natal").assertDoesNotExist()
        search.performTextClearance()
        search.performTextInput("2024-12")
        rule.onNodeWithText("Edisi Tahun Baru").assertDoesNotExist()
        rule.onNodeWithText("Edisi Natal").performClick()
        assertEquals(listOf("e1"), opened)
    }
}
