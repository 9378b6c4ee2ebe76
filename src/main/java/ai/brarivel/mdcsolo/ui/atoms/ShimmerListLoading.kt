/*
 * Fills a padded column with static rounded boxes in the surface-variant colour, holding the place
 * of list rows while data loads.
 */
package ai.brarivel.mdcsolo.ui.atoms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Grey placeholder cards shown while a list loads.
 */
@Composable
fun ShimmerListLoading(
    modifier: Modifier = Modifier,
    placeholderCount: Int = 4,
) {
    Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Draws four boxes by default; a count of zero or less draws none and leaves only the
        // padded, empty column.
        repeat(placeholderCount) {
            // Each box is full width and 72 dp tall, with 12 dp between boxes, so four take 4×72 +
            // 3×12 = 324 dp inside the padding.
            Box(
                Modifier.fillMaxWidth().height(72.dp)
                    .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp)),
            )
        }
    }
}
