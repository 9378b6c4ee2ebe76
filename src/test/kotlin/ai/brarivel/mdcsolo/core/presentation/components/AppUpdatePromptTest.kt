/*
 * Checks that the update prompt appears only when the stored latest version is above the installed
 * appVersion. The test also checks that the update button opens the stored download address and
 * that the later button hides the prompt. A UriHandler provided through the composition appends
 * each opened URI to a list rather than launching it.
 */
package ai.brarivel.mdcsolo.core.presentation.components

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.core.data.local.AppSettings
import ai.brarivel.mdcsolo.core.di.appVersion
import ai.brarivel.mdcsolo.later
import ai.brarivel.mdcsolo.presentation.AppTest
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.jetbrains.compose.resources.stringResource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.component.get

class AppUpdatePromptTest : AppTest() {
    private val opened = mutableListOf<String>()
    /**
     * Filled during composition, because stringResource can only be read there.
     */
    private var laterText = ""

    /**
     * Settings are written before setContent, so the prompt already sees them when it is first
     * composed.
     */
    private fun showPrompt(version: Int) {
        get<AppSettings>().putInt("latest_apk_version", version)
        get<AppSettings>().putString("latest_apk_url", "https://example.org/warta.apk")
        rule.setContent {
            laterText = stringResource(Res.string.later)
            CompositionLocalProvider(LocalUriHandler provides object : UriHandler {
                override fun openUri(uri: String) { opened += uri }
            }) { AppTheme { AppUpdatePrompt() } }
        }
    }

    @Test
    fun aNewerStoredVersionIsOfferedUntilPutOff() {
        // One above the installed version counts as newer, so the prompt must show.
        showPrompt(appVersion + 1)
        rule.onNodeWithText("Perbarui").performClick()
        assertEquals(listOf("https://example.org/warta.apk"), opened)
        rule.onNodeWithText(laterText).performClick()
        rule.onNodeWithText("Perbarui").assertDoesNotExist()
    }

    @Test
    fun theInstalledVersionIsNotOffered() {
        // A stored version equal to the installed one counts as already installed, so nothing is
        // offered.
        showPrompt(appVersion)
        rule.onNodeWithText("Perbarui").assertDoesNotExist()
    }
}
