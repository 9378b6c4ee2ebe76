/*
 * Starts the whole app content and checks where the splash leads. On a first run it goes to
 * onboarding. On a later run it goes straight home when no biometric is enrolled, or home only
 * after a successful biometric prompt when one is. Robolectric shadows play the biometric manager
 * and the prompt.
 */
package ai.brarivel.mdcsolo.presentation.splash

import ai.brarivel.mdcsolo.AppContent
import ai.brarivel.mdcsolo.core.data.local.AppSettings
import ai.brarivel.mdcsolo.presentation.AppTest
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

class SplashScreenTest : AppTest() {
    /**
     * Marks onboarding as done and sets whether the shadow biometric manager can authenticate.
     * Both are set before setContent so the splash reads them.
     */
    private fun laterRun(enrolled: Boolean) {
        get<AppSettings>().putBoolean("onboarding_completed", true)
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(enrolled)
        rule.setContent { AppTheme { AppContent() } }
    }

    @Test
    fun firstRunGoesFromSplashToOnboarding() {
        rule.setContent { AppTheme { AppContent() } }
        // Lanjut belongs to onboarding, which shows because the onboarding flag is not set.
        waitForText("Lanjut")
    }

    @Test
    fun laterRunWithoutEnrolledBiometricsGoesStraightToHome() {
        laterRun(enrolled = false)
        waitForText("Selamat Datang,")
    }

    @Test
    fun laterRunAsksEnrolledBiometricsAndGoesHomeWhenItPasses() {
        laterRun(enrolled = true)
        // Home must not show while the prompt is pending; this is checked once the UI is idle.
        rule.waitUntil(10_000) { ShadowBiometricPrompt.getCurrentPrompt() != null }
        rule.waitForIdle()
        check(rule.onAllNodesWithText("Selamat Datang,").fetchSemanticsNodes().isEmpty())

        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // Idling the main looper runs what the successful authentication queued there before
        // waiting for home.
        shadowOf(Looper.getMainLooper()).idle()
        waitForText("Selamat Datang,")
    }
}
