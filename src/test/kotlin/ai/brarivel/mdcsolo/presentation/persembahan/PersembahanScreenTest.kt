package ai.brarivel.mdcsolo.presentation.persembahan

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.core.data.local.AppDatabase
import ai.brarivel.mdcsolo.core.data.warta.OrgConfigEntity
import ai.brarivel.mdcsolo.di.moduleList
import ai.brarivel.mdcsolo.msg_scan_to_give
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
class PersembahanScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Before
    fun setUp() {
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(moduleList()) }
    }

    @After
    fun tearDown() = stopKoin()

    private fun storeConfig(bankAccounts: String) = runBlocking {
        GlobalContext.get().get<AppDatabase>().orgConfigDao()
            .upsert(OrgConfigEntity(bankAccounts = bankAccounts, qrisUrl = "http://127.0.0.1:9/qris.png"))
    }

    @Test
    fun eachBankAccountAndTheQrisAreShown() {
        // As the server's org config holds them.
        storeConfig("""[{"bank": "BCA", "nomor": "0123456789", "atas_nama": "GKPB MDC Solo"}]""")
        var scan = ""
        rule.setContent {
            scan = stringResource(Res.string.msg_scan_to_give)
            AppTheme { PersembahanScreen(onBackClick = {}) }
        }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("0123456789").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("GKPB MDC Solo").assertExists()
        rule.onNodeWithText(scan).assertExists()
    }

    @Test
    fun aMalformedAccountListGivesNoAccountsButKeepsTheQris() = runBlocking {
        storeConfig("""[{"bank": "BCA"}""")
        val state = withTimeout(10_000) {
            GlobalContext.get().get<PersembahanViewModel>().uiState.first { it.qrisUrl != null }
        }
        assertEquals(emptyList<BankAccount>(), state.bankAccounts)
    }
}
