/*
 * Renders a group heading in small, semibold, upper-case text.
 */
package ai.brarivel.mdcsolo.ui.atoms

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The heading above a group of rows, shown upper-case.
 */
@Composable
fun SectionLabel(text: String) {
    // Kotlin's uppercase uses the invariant locale, so the result does not change with the device
    // language; the 16 dp side padding lines up with SettingsRow.
    Text(
        text.uppercase(),
        modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 8.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelSmall,
    )
}
