package ai.brarivel.mdcsolo

// ---------------------------------------------------------------------------
// Top-level app phases: Splash → Onboarding → Main
// ---------------------------------------------------------------------------

internal enum class AppPhase {
    /**
     * AppContent can go from Splash straight to Main, skipping Onboarding.
     */
    Splash, Onboarding, Main
}
