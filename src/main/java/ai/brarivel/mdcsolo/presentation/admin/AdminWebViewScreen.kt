/*
 * Sends the admin site to the system URI handler and keeps only a header with a back button on
 * this screen. The hand-off code is appended as the code query parameter after the base URL from
 * BuildProperties.
 */
package ai.brarivel.mdcsolo.presentation.admin

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.back
import ai.brarivel.mdcsolo.manage_content
import ai.brarivel.mdcsolo.core.config.BuildProperties

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight

import org.jetbrains.compose.resources.stringResource

/**
 * Opens the church's admin site (admin.baseUrl) with the one-time hand-off code, once per code.
 */
@Composable
fun AdminWebViewScreen(
    handoffCode: String,
    onBack: () -> Unit,
) {
    val uriHandler = LocalUriHandler.current
    // Keyed on handoffCode, the browser opens on first composition and again only for a different
    // code; recomposition with the same code does not reopen it.
    LaunchedEffect(handoffCode) {
        uriHandler.openUri("${BuildProperties.get("admin.baseUrl")}?code=$handoffCode")
    }

    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(Res.string.back))
        }
        Text(stringResource(Res.string.manage_content), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
    }
}
