package ai.brarivel.mdcsolo.core.presentation.components

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.core.data.local.AppSettings
import ai.brarivel.mdcsolo.core.di.appVersion
import ai.brarivel.mdcsolo.di.moduleList
import ai.brarivel.mdcsolo.later
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.jetbrains.compose.resources.stringResource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppUpdatePromptTest {
    @get:Rule
    val rule = createComposeRule()
    private val settings = AppSettings(RuntimeEnvironment.getApplication())
    private val opened = mutableListOf<String>()
    private var laterText = ""

    @Before
    fun setUp() {
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(moduleList()) }
    }

    @After
    fun tearDown() = stopKoin()

    private fun showPrompt() = rule.setContent {
        laterText = stringResource(Res.string.later)
        val uriHandler = object : UriHandler {
            override fun openUri(uri: String) {
                opened += uri
            }
        }
        CompositionLocalProvider(LocalUriHandler provides uriHandler) { AppTheme { AppUpdatePrompt() } }
    }

    @Test
    fun aNewerStoredVersionIsOfferedUntilPutOff() {
        settings.putInt("latest_apk_version", appVersion + 1)
        settings.putString("latest_apk_url", "https://example.org/warta.apk")
        showPrompt()

        rule.onNodeWithText("Perbarui").performClick()
        assertEquals(listOf("https://example.org/warta.apk"), opened)
        rule.onNodeWithText(laterText).performClick()
        rule.onNodeWithText("Perbarui").assertDoesNotExist()
    }

    @Test
    fun theInstalledVersionIsNotOffered() {
        settings.putInt("latest_apk_version", appVersion)
        showPrompt()
        rule.onNodeWithText("Perbarui").assertDoesNotExist()
    }
}
