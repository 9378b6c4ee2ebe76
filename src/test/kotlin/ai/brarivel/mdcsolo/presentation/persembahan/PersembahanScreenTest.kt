/*
 * Checks how the offering screen turns the stored org config into bank accounts and a QRIS. A
 * well-formed account list shows each number and holder beside the scan hint. A malformed list
 * yields no accounts, while the QRIS URL is kept.
 */
package ai.brarivel.mdcsolo.presentation.persembahan

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.core.data.warta.OrgConfigEntity
import ai.brarivel.mdcsolo.msg_scan_to_give
import ai.brarivel.mdcsolo.presentation.AppTest
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import androidx.compose.ui.test.onNodeWithText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.jetbrains.compose.resources.stringResource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.component.get

class PersembahanScreenTest : AppTest() {
    /**
     * bankAccounts is stored as a raw JSON string. The QRIS URL is fixed, and only its presence is
     * checked.
     */
    private fun storeConfig(bankAccounts: String) = runBlocking {
        db.orgConfigDao().upsert(OrgConfigEntity(bankAccounts = bankAccounts, qrisUrl = "http://127.0.0.1:9/qris.png"))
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
        waitForText("0123456789")
        rule.onNodeWithText("GKPB MDC Solo").assertExists()
        rule.onNodeWithText(scan).assertExists()
    }

    @Test
    fun aMalformedAccountListGivesNoAccountsButKeepsTheQris() = runBlocking {
        // The closing bracket is missing, so the list cannot be parsed.
        storeConfig("""[{"bank": "BCA"}""")
        // Waiting for a non-null qrisUrl shows the config was loaded, so an empty list is the
        // parse result and not the initial state. The wait gives up after 10 s.
        val state = withTimeout(10_000) { get<PersembahanViewModel>().uiState.first { it.qrisUrl != null } }
        assertEquals(emptyList<BankAccount>(), state.bankAccounts)
    }
}
