/*
 * Follows an admin from the profile screen to the admin site. After a social sign-in, the local
 * user row is replaced by one with the admin role, and tapping Kelola Konten asks for a handoff
 * code. The test then swaps the profile for AdminWebViewScreen with that code and records the URL
 * it opens. Finally it fetches that URL to check that the page names the signed-in account.
 */
package ai.brarivel.mdcsolo.presentation.profil

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.core.data.local.model.UserEntity
import ai.brarivel.mdcsolo.core.presentation.auth.AuthViewModel
import ai.brarivel.mdcsolo.log_out_from_account
import ai.brarivel.mdcsolo.presentation.AppTest
import ai.brarivel.mdcsolo.presentation.admin.AdminWebViewScreen
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.stringResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get

class ProfilSayaScreenTest : AppTest(backend = true) {
    @Test
    fun anAdminGetsAHandoffCodeThatOpensTheAdminSite() {
        // Points the admin site at the local server, so the URL built from the code can be
        // predicted and fetched below.
        System.setProperty("admin.baseUrl", "http://127.0.0.1:$port/admin")
        runBlocking {
            // Signed in through the app, then stored as an admin.
            get<AuthViewModel>().signInWithSocial().join()
            db.userDao.deleteAll()
            db.userDao.insert(UserEntity(name = "Budi", email = "jemaat@example.com", authProvider = "GOOGLE", providerUserId = "u1", role = "admin"))
        }
        val events = mutableListOf<String>()
        var code by mutableStateOf<String?>(null)
        var logOut = ""
        rule.setContent {
            logOut = stringResource(Res.string.log_out_from_account)
            CompositionLocalProvider(LocalUriHandler provides object : UriHandler {
                override fun openUri(uri: String) { events += uri }
            }) {
                AppTheme {
                    // Once onNavigateToAdmin delivers a code, the same composition shows the admin
                    // screen in place of the profile.
                    code?.let { AdminWebViewScreen(it, onBack = {}) }
                        ?: ProfilSayaScreen(onBack = {}, onLogout = { events += "logout" }, onNavigateToAdmin = { code = it })
                }
            }
        }
        waitForText("Admin · GKPB MDC SOLO")
        // The logout tap is only recorded, so the same screen stays up for the Kelola Konten tap.
        // The events list must show the logout first.
        rule.onNodeWithText(logOut).performClick()
        rule.onNodeWithText("Kelola Konten").performClick()
        // Getting the code takes a round trip to the server, hence the wait. waitForIdle then lets
        // the admin screen compose and open its URL.
        rule.waitUntil(10_000) { code != null }
        rule.waitForIdle()

        val url = "http://127.0.0.1:$port/admin?code=$code"
        assertEquals(listOf("logout", url), events)
        // The local backend's /admin route accepts each code once and prints the account's name
        // and e-mail. So this fetch also shows that the code had not been used before.
        assertTrue(URI(url).toURL().readText().contains("jemaat@example.com"))
    }
}
