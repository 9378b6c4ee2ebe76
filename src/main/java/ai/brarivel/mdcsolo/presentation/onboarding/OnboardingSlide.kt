package ai.brarivel.mdcsolo.presentation.onboarding

import androidx.compose.ui.graphics.Color

/**
 * One onboarding page; a null imageUrl leaves the image area empty.
 */
data class OnboardingSlide(
    val title: String,
    val subtitle: String,
    val imageUrl: String?,
    val accentColor: Color,
)
