/*
 * Keeps the ibadah reminder dialog's close-button label as one shared lambda, with its text read
 * from string resources.
 */
package ai.brarivel.mdcsolo.presentation.beranda

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.action_close
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

internal val ibadahCloseLabel: @Composable RowScope.() -> Unit =
    { Text(stringResource(Res.string.action_close)) }
