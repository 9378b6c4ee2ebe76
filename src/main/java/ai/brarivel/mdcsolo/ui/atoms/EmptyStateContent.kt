/*
 * Lays out a tinted 48 dp icon over a centred, wrapped message, for a list or screen that has
 * nothing to show.
 */
package ai.brarivel.mdcsolo.ui.atoms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * An icon above a message, centred in the given space.
 */
@Composable
fun EmptyStateContent(
    icon: ImageVector,
    message: String,
    modifier: Modifier = Modifier,
) {
    // Padding is added after the caller's modifier, so any size set there includes the 32 dp.
    // Vertical centring only shows when that modifier gives the column more height than its
    // content, for example with fillMaxSize.
    Column(
        modifier = modifier.padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null description marks the icon as decorative, so accessibility services read only the
        // message.
        Icon(icon, contentDescription = null, modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.outline)
        Text(
            message,
            modifier = Modifier.padding(top = 12.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
