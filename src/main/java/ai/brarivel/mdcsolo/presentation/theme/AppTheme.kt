/*
 * Builds the Material theme from the stored org config. The brand colour becomes the primary
 * colour, two bundled font families are split across the type scale, and the org's terminology is
 * decoded and offered to all content through a composition local. All three read one OrgConfigDao
 * flow that starts as null, so the first frames use the fallbacks until the config arrives.
 */
package ai.brarivel.mdcsolo.presentation.theme

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.core.data.warta.LocalTerminology
import ai.brarivel.mdcsolo.core.data.warta.OrgConfigDao
import ai.brarivel.mdcsolo.core.data.warta.Terminology
import ai.brarivel.mdcsolo.dmsans_bold
import ai.brarivel.mdcsolo.dmsans_medium
import ai.brarivel.mdcsolo.dmsans_regular
import ai.brarivel.mdcsolo.playfairdisplay_bold
import ai.brarivel.mdcsolo.playfairdisplay_regular
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import kotlinx.serialization.json.Json
import org.jetbrains.compose.resources.Font
import org.koin.compose.koinInject

/**
 * Colours come from the org's brandColor ("#RRGGBB"), falling back to the default brand colour
 * when it is absent or unreadable. Titles and body text use DM Sans, headlines Playfair Display.
 * The org's terminologyJson is provided as LocalTerminology; when absent or malformed the
 * Terminology defaults apply.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val config by koinInject<OrgConfigDao>().observe().collectAsState(null)
    // Strips one leading #, reads the rest as hex and forces the alpha byte to FF. For example,
    // "#123456" gives 0xFF123456, and the eight-digit "#80123456" also ends as 0xFF123456. Text
    // that is not hex gives null and so the fallback.
    val brandColor = config?.brandColor?.removePrefix("#")?.toLongOrNull(16)
        ?.let { Color(0xFF000000 or it) } ?: Color(0xFF2C5F7C)
    // Keyed on the raw JSON string, so decoding runs again only when that string changes, not on
    // every recomposition.
    val terminology = remember(config?.terminologyJson) {
        try {
            // ignoreUnknownKeys lets extra keys in the stored JSON pass instead of failing the
            // whole decode.
            Json { ignoreUnknownKeys = true }.decodeFromString<Terminology>(config?.terminologyJson ?: "{}")
        } catch (_: Exception) {
            Terminology()
        }
    }

    val sans = FontFamily(
        Font(Res.font.dmsans_regular),
        Font(Res.font.dmsans_medium, FontWeight.Medium),
        Font(Res.font.dmsans_bold, FontWeight.Bold),
    )
    val serif = FontFamily(
        Font(Res.font.playfairdisplay_regular),
        Font(Res.font.playfairdisplay_bold, FontWeight.Bold),
    )
    // Starts from the Material default scale and swaps only the font family, keeping sizes,
    // weights and spacing: display and headline styles get the serif, every other style the sans.
    val typography = Typography().run {
        copy(
            displayLarge = displayLarge.copy(fontFamily = serif),
            displayMedium = displayMedium.copy(fontFamily = serif),
            displaySmall = displaySmall.copy(fontFamily = serif),
            headlineLarge = headlineLarge.copy(fontFamily = serif),
            headlineMedium = headlineMedium.copy(fontFamily = serif),
            headlineSmall = headlineSmall.copy(fontFamily = serif),
            titleLarge = titleLarge.copy(fontFamily = sans),
            titleMedium = titleMedium.copy(fontFamily = sans),
            titleSmall = titleSmall.copy(fontFamily = sans),
            bodyLarge = bodyLarge.copy(fontFamily = sans),
            bodyMedium = bodyMedium.copy(fontFamily = sans),
            bodySmall = bodySmall.copy(fontFamily = sans),
            labelLarge = labelLarge.copy(fontFamily = sans),
            labelMedium = labelMedium.copy(fontFamily = sans),
            labelSmall = labelSmall.copy(fontFamily = sans),
        )
    }

    CompositionLocalProvider(LocalTerminology provides terminology) {
        // Only primary is overridden; every other colour role, onPrimary included, stays at the
        // light-scheme default.
        MaterialTheme(
            colorScheme = lightColorScheme(primary = brandColor),
            typography = typography,
            content = content,
        )
    }
}
