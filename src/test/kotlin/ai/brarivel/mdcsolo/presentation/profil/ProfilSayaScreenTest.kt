package ai.brarivel.mdcsolo.presentation.profil

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.core.data.local.AppDatabase
import ai.brarivel.mdcsolo.core.data.local.model.UserEntity
import ai.brarivel.mdcsolo.core.presentation.auth.AuthViewModel
import ai.brarivel.mdcsolo.di.moduleList
import ai.brarivel.mdcsolo.log_out_from_account
import ai.brarivel.mdcsolo.presentation.admin.AdminWebViewScreen
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import ai.brarivel.mdcsolo.stubs.backend.startBackend
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.io.File
import java.net.ServerSocket
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.stringResource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class ProfilSayaScreenTest {
    @get:Rule
    val rule = createComposeRule()

    private val port = ServerSocket(0).use { it.localPort }
    private val stopBackend = startBackend(port, File("stubs/backend-data.json"))

    @Before
    fun setUp() {
        System.setProperty("api.baseUrl", "http://127.0.0.1:$port")
        System.setProperty("admin.baseUrl", "http://127.0.0.1:$port/admin")
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(moduleList()) }
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("api.baseUrl")
        System.clearProperty("admin.baseUrl")
        stopBackend()
    }

    @Test
    fun anAdminGetsAHandoffCodeThatOpensTheAdminSite() {
        runBlocking {
            // Signed in through the app, then stored as an admin.
            GlobalContext.get().get<AuthViewModel>().signInWithSocial().join()
            val users = GlobalContext.get().get<AppDatabase>().userDao
            users.deleteAll()
            users.insert(UserEntity(name = "Budi", email = "jemaat@example.com", authProvider = "GOOGLE", providerUserId = "u1", role = "admin"))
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
                    code?.let { AdminWebViewScreen(it, onBack = { events += "back" }) }
                        ?: ProfilSayaScreen(onBack = { events += "back" }, onLogout = { events += "logout" }, onNavigateToAdmin = { code = it })
                }
            }
        }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Admin · GKPB MDC SOLO").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(logOut).performClick()
        rule.onNodeWithText("Kelola Konten").performClick()
        rule.waitUntil(10_000) { code != null }
        rule.waitForIdle()

        val url = "http://127.0.0.1:$port/admin?code=$code"
        assertEquals(listOf("logout", url), events)
        assertTrue(URI(url).toURL().readText().contains("jemaat@example.com"))
    }
}
