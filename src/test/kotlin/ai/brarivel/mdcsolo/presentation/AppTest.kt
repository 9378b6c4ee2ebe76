/*
 * Base for the Robolectric tests. Each test instance gets a compose rule, a free local port and,
 * when backend is true, a backend serving the stubs data file on that port. startApp points
 * api.baseUrl at the port before starting Koin with the app's modules. stopApp stops Koin and then
 * the backend, so every test builds its own dependency graph.
 */
package ai.brarivel.mdcsolo.presentation

import ai.brarivel.mdcsolo.core.data.local.AppDatabase
import ai.brarivel.mdcsolo.di.moduleList
import ai.brarivel.mdcsolo.stubs.backend.startBackend
import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import java.io.File
import java.net.ServerSocket
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A test on the app's Koin modules and database. api.baseUrl is a free local port, where the
 * backend stand-in runs when backend is set and nothing listens otherwise.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest(backend: Boolean = false) : KoinComponent {
    @get:Rule
    val rule = createComposeRule()
    /**
     * Binding port 0 lets the OS pick a free port. The socket is closed right away so the backend
     * can bind that port.
     */
    val port = ServerSocket(0).use { it.localPort }
    private val stopBackend = if (backend) startBackend(port, File("stubs/backend-data.json")) else ({})
    /**
     * Open so a subclass can supply an activity in place of the application.
     */
    open val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Resolved from Koin on every access, so it is only usable between startApp and stopApp.
     */
    val db: AppDatabase get() = get()

    @Before
    fun startApp() {
        System.setProperty("api.baseUrl", "http://127.0.0.1:$port")
        startKoin { androidContext(context); modules(moduleList()) }
    }

    @After
    fun stopApp() {
        stopKoin()
        stopBackend()
    }

    /**
     * Polls for up to ten seconds until some node shows the text, for screens that load their data
     * asynchronously.
     */
    fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}
