package ai.brarivel.mdcsolo.presentation

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One bottom bar tab; route is the @Serializable route object it navigates to.
 */
data class BottomNavItem(
    val label: String,
    val icon: ImageVector,
    val route: Any,
)
