/*
 * Drives the top-level screen flow through splash, onboarding and main phases. The phase is held
 * in remembered state and cross-faded by AnimatedContent. The splash picks the next phase through
 * its callbacks. Finishing onboarding stores a flag in AppSettings, so later launches stop
 * skipping the splash's biometric step.
 */
package ai.brarivel.mdcsolo

import ai.brarivel.mdcsolo.core.data.local.AppSettings
import ai.brarivel.mdcsolo.core.presentation.components.AppUpdatePrompt
import ai.brarivel.mdcsolo.presentation.WartaApp
import ai.brarivel.mdcsolo.presentation.onboarding.OnboardingScreen
import ai.brarivel.mdcsolo.presentation.splash.SplashScreen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import org.koin.compose.koinInject

/**
 * Settings key recording whether onboarding has finished. It is read in the splash phase and set
 * to true when onboarding completes.
 */
private const val KEY_ONBOARDING_COMPLETED = "onboarding_completed"

@Composable
fun AppContent() {
    val settings = koinInject<AppSettings>()
    // The phase starts at Splash whenever this composable enters composition and is not persisted.
    var phase by remember { mutableStateOf(AppPhase.Splash) }

    Box(modifier = Modifier.fillMaxSize()) {
        // The update prompt sits inside the content lambda, so it is composed in every phase and
        // fades along with it.
        AnimatedContent(
            targetState = phase,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "app-phase",
        ) { current ->
            when (current) {
                AppPhase.Splash -> {
                    // Capture the value once per splash cycle.
                    val onboardingCompleted = remember { settings.getBoolean(KEY_ONBOARDING_COMPLETED, false) }
                    // On a first run the flag defaults to false, so skipBiometric is true. Once
                    // onboarding has completed, the flag reads true and skipBiometric becomes
                    // false.
                    SplashScreen(
                        onCallDisclosure = { phase = AppPhase.Onboarding },
                        onComplete = { phase = AppPhase.Main },
                        skipBiometric = !onboardingCompleted,
                    )
                }
                AppPhase.Onboarding -> {
                    // The flag is saved before the phase changes, so it is already stored when
                    // Main is shown.
                    OnboardingScreen(
                        onComplete = {
                            settings.putBoolean(KEY_ONBOARDING_COMPLETED, true)
                            phase = AppPhase.Main
                        },
                    )
                }
                AppPhase.Main -> {
                    WartaApp()
                }
            }

            // In-app update prompt.
            AppUpdatePrompt()
        }
    }
}
