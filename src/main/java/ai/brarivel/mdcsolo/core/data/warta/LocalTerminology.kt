package ai.brarivel.mdcsolo.core.data.warta

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The church's terminology; AppTheme provides the org's, and without it the defaults apply.
 */
val LocalTerminology = staticCompositionLocalOf { Terminology() }
