/*
 * Holds reusable composable lambdas for the renungan screen: two chevron icons tinted with the
 * theme's onPrimaryContainer color, the note placeholder and the save-note label. Each lambda is
 * created once, when the object initializes, so callers get the same instance on every
 * recomposition. The two text lambdas read localized strings through stringResource, so they only
 * run inside composition.
 */
package ai.brarivel.mdcsolo.presentation.renungan

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.action_save_note
import ai.brarivel.mdcsolo.hint_personal_reflection
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

/**
 * Internal keeps these lambdas within the module; every member is a val, so nothing changes after
 * initialization, and the RowScope receiver on the save label fits Row-content slots.
 */
internal object ComposableSingletonsRenunganScreen {

    // Previous button icon (arrow left)
    val previousIconContent: @Composable () -> Unit =
        { 
            Icon(
                imageVector = Icons.Default.ChevronLeft, 
                contentDescription = "Previous",
                tint = MaterialTheme.colorScheme.onPrimaryContainer 
            ) 
        }

    // Next button icon (arrow right)
    val nextIconContent: @Composable () -> Unit =
        { 
            Icon(
                imageVector = Icons.Default.ChevronRight, 
                contentDescription = "Next",
                tint = MaterialTheme.colorScheme.onPrimaryContainer 
            ) 
        }

    // Hint text
    val notePlaceholder: @Composable () -> Unit =
        { Text(text = stringResource(Res.string.hint_personal_reflection)) }

    // Save note button text
    val saveNoteButtonContent: @Composable RowScope.() -> Unit =
        { Text(text = stringResource(Res.string.action_save_note)) }
}
