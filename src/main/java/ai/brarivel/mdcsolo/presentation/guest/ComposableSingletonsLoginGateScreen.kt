/*
 * Keeps two composable label lambdas as properties of a singleton object, so each lambda is
 * created once rather than on every recomposition. Their RowScope receiver lets them be passed
 * wherever row-scoped content is expected.
 */
package ai.brarivel.mdcsolo.presentation.guest

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.action_login_register_free
import ai.brarivel.mdcsolo.action_maybe_later

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import org.jetbrains.compose.resources.stringResource

// Button contents shared by the login gate screen.
internal object ComposableSingletonsLoginGateScreen {
    /**
     * Reads the onSurfaceVariant color and bodySmall style from the current theme each time it
     * composes.
     */
    val actionMaybeLaterLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.action_maybe_later),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }

    /**
     * Sets only the weight to SemiBold, leaving color and style to the enclosing content.
     */
    val actionLoginRegisterFreeLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.action_login_register_free),
            fontWeight = FontWeight.SemiBold,
        )
    }
}
