/*
 * Draws a circle of the given size and colour with the initials in bold at its centre.
 */
package ai.brarivel.mdcsolo.ui.atoms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

/**
 * A round badge with the given initials.
 */
@Composable
fun AppAvatar(
    initials: String,
    size: Dp,
    background: Color,
    contentColor: Color = MaterialTheme.colorScheme.onPrimaryContainer,
) {
    // Clip comes before background so the fill is cut to the circle; in the other order the whole
    // square box would be filled.
    Box(
        modifier = Modifier.size(size).clip(CircleShape).background(background),
        contentAlignment = Alignment.Center,
    ) {
        // The initials are drawn exactly as passed, with no trimming or shrinking to fit the size.
        Text(initials, color = contentColor, fontWeight = FontWeight.Bold)
    }
}
