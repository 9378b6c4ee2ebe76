/*
 * Holds button label content as top-level values of type RowScope.() -> Unit, the shape of a
 * Material3 button content slot. Each lambda is created once when the file's class initialises, so
 * call sites reuse one instance.
 */
package ai.brarivel.mdcsolo.presentation.beranda

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.action_enable
import ai.brarivel.mdcsolo.action_login
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import org.jetbrains.compose.resources.stringResource

/**
 * Unlike the two labels below, this text is a fixed literal and does not come from the string
 * resources.
 */
internal val uploadWartaPertamaLabel: @Composable RowScope.() -> Unit = { Text("Upload Warta Pertama") }

/**
 * Both resource labels use bold labelSmall styling; stringResource looks up the text during
 * composition.
 */
internal val actionEnableLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(Res.string.action_enable),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelSmall,
    )
}

internal val actionLoginLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(Res.string.action_login),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelSmall,
    )
}
