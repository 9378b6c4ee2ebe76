package ai.brarivel.mdcsolo.presentation.splash

import ai.brarivel.mdcsolo.AppContent
import ai.brarivel.mdcsolo.core.data.local.AppSettings
import ai.brarivel.mdcsolo.di.moduleList
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {
    @get:Rule
    val rule = createComposeRule()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Nothing listens there, so the home screen's sync fails at once and is ignored.
        System.setProperty("api.baseUrl", "http://127.0.0.1:1")
        startKoin { androidContext(app); modules(moduleList()) }
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("api.baseUrl")
    }

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun enrolBiometrics(enrolled: Boolean) =
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(enrolled)

    @Test
    fun firstRunGoesFromSplashToOnboarding() {
        rule.setContent { AppTheme { AppContent() } }
        waitForText("Lanjut")
    }

    @Test
    fun laterRunWithoutEnrolledBiometricsGoesStraightToHome() {
        AppSettings(app).putBoolean("onboarding_completed", true)
        enrolBiometrics(false)
        rule.setContent { AppTheme { AppContent() } }
        waitForText("Selamat Datang,")
    }

    @Test
    fun laterRunAsksEnrolledBiometricsAndGoesHomeWhenItPasses() {
        AppSettings(app).putBoolean("onboarding_completed", true)
        enrolBiometrics(true)
        rule.setContent { AppTheme { AppContent() } }
        rule.waitUntil(10_000) { ShadowBiometricPrompt.getCurrentPrompt() != null }
        rule.waitForIdle()
        check(rule.onAllNodesWithText("Selamat Datang,").fetchSemanticsNodes().isEmpty())

        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(Looper.getMainLooper()).idle()
        waitForText("Selamat Datang,")
    }
}
