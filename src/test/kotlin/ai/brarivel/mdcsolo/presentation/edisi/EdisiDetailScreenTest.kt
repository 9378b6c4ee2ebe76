package ai.brarivel.mdcsolo.presentation.edisi

import ai.brarivel.mdcsolo.core.data.local.AppDatabase
import ai.brarivel.mdcsolo.core.data.warta.EditionMetaEntity
import ai.brarivel.mdcsolo.core.data.warta.IbadahEntity
import ai.brarivel.mdcsolo.core.data.warta.KegiatanEntity
import ai.brarivel.mdcsolo.core.data.warta.WartaEntity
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
class EdisiDetailScreenTest {
    @get:Rule
    val rule = createComposeRule()

    private val db get() = GlobalContext.get().get<AppDatabase>()

    @Before
    fun setUp() {
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(moduleList()) }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun editionOpensTheRequestedTabAndGroupsItsServicesByDay() {
        runBlocking {
            db.editionMetaDao().upsertAll(listOf(EditionMetaEntity("e1", "org", "2025-06-01", title = "Edisi Pentakosta")))
            db.ibadahDao().insertAll(listOf(
                IbadahEntity(editionId = "e1", nama = "Ibadah Raya", jam = "08:00"),
                IbadahEntity(editionId = "e1", nama = "Ibadah Pemuda", jam = "18:00", tanggal = "2025-06-07"),
            ))
            db.kegiatanDao().insertAll(listOf(KegiatanEntity(editionId = "e1", nama = "Doa Pagi", tanggal = "2025-06-03")))
            db.wartaDao().insertAll(listOf(WartaEntity(editionId = "e1", judul = "Retret", isi = "…", kategori = "Pemuda")))
        }
        val clicked = mutableListOf<String>()
        rule.setContent {
            AppTheme { EdisiDetailScreen("e1", initialTab = "kegiatan", onKegiatanClick = { clicked += it.nama }) }
        }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Doa Pagi").fetchSemanticsNodes().isNotEmpty() }

        // A tab for each filled list and warta kategori; no prayers, so no Doa tab.
        rule.onNodeWithText("Jadwal Kebaktian").assertExists()
        rule.onNodeWithText("Pemuda").assertExists()
        rule.onNodeWithText("Doa").assertDoesNotExist()
        rule.onNodeWithText("Ibadah Raya").assertDoesNotExist()
        rule.onNodeWithText("Doa Pagi").performClick()
        assertEquals(listOf("Doa Pagi"), clicked)

        rule.onNodeWithText("Jadwal Kebaktian").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Ibadah Raya").fetchSemanticsNodes().isNotEmpty() }
        // The service without a tanggal falls on the edition date.
        rule.onNodeWithText("Minggu, 1 Juni").assertExists()
        rule.onNodeWithText("Sabtu, 7 Juni").assertExists()
    }
}
