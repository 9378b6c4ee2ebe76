/*
 * Defines two composable lambdas as top-level values, each created once and shared by every
 * caller. One draws a profile icon tinted for content on the primary colour. The other draws a
 * padded row with a bookmark icon, a localized "collection and notes" label, and a trailing
 * chevron, all tinted with onPrimaryContainer. Neither lambda takes parameters or a click handler,
 * so any navigation has to be attached by whatever composes them.
 */
package ai.brarivel.mdcsolo.presentation.gereja

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.my_collection_and_notes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

// Profile avatar icon.
internal val profileIconLambda: @Composable (() -> Unit) =
    @Composable {
        // onPrimary is the theme colour meant for content drawn on the primary colour.
        Icon(
            imageVector = Icons.Default.Person,
            contentDescription = "Profile",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onPrimary,
        )
    }

// Row linking to the user's collection and notes.
internal val collectionRowLambda: @Composable (() -> Unit) =
    @Composable {
        // The padding is on the row itself, so the 16 dp inset surrounds the icon, the label and
        // the chevron together.
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With contentDescription null, accessibility services skip this icon and rely on the
            // label text.
            Icon(
                imageVector = Icons.Default.Bookmark,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onPrimaryContainer,
            )
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the label all the width left after both icons, which pushes the
            // chevron to the row's end. The label comes from compose resources, so it follows the
            // current locale.
            Text(
                text = stringResource(Res.string.my_collection_and_notes),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )
            // No size modifier is set, so the chevron uses Icon's default size.
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onPrimaryContainer,
            )
        }
    }
