package ai.brarivel.mdcsolo.presentation.doa

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.core.data.local.AppDatabase
import ai.brarivel.mdcsolo.core.data.warta.DoaEntity
import ai.brarivel.mdcsolo.core.data.warta.EditionMetaEntity
import ai.brarivel.mdcsolo.di.moduleList
import ai.brarivel.mdcsolo.empty_pokok_doa
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.stringResource
import org.junit.After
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
class PokokDoaScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Before
    fun setUp() {
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(moduleList()) }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theCurrentEditionsPrayersShowWithTheirStatusElseTheEmptyState() {
        val db = GlobalContext.get().get<AppDatabase>()
        var empty = ""
        rule.setContent {
            empty = stringResource(Res.string.empty_pokok_doa)
            AppTheme { PokokDoaScreen(onBackClick = {}) }
        }
        rule.waitUntil(10_000) { rule.onAllNodesWithText(empty).fetchSemanticsNodes().isNotEmpty() }

        runBlocking {
            db.doaDao().insertAll(listOf(
                DoaEntity(editionId = "e1", nama = "Doa Lama", isi = "…"),
                DoaEntity(editionId = "e2", nama = "Keluarga Budi", isi = "Kesembuhan ibu", status = "Dijawab"),
            ))
            db.editionMetaDao().upsertAll(listOf(
                EditionMetaEntity("e1", "org", "2025-05-25"),
                EditionMetaEntity("e2", "org", "2025-06-01", isCurrent = true),
            ))
        }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Keluarga Budi").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Kesembuhan ibu").assertExists()
        rule.onNodeWithText("Dijawab").assertExists()
        rule.onNodeWithText("Doa Lama").assertDoesNotExist()
    }
}
