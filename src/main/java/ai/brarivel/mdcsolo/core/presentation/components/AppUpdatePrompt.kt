/*
 * Shows an update dialog when the settings store holds an APK version above this build's
 * appVersion and the user has not postponed it. The version and the download link come from
 * AppSettings under latest_apk_version and latest_apk_url. The file-level postponed flag gates the
 * dialog, and both dismissing it and pressing the later button set that flag.
 */
package ai.brarivel.mdcsolo.core.presentation.components

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.later
import ai.brarivel.mdcsolo.update_for_app_ready_to_download
import ai.brarivel.mdcsolo.update_ready
import ai.brarivel.mdcsolo.core.data.local.AppSettings
import ai.brarivel.mdcsolo.core.di.appVersion

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalUriHandler

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * Held outside composition, so "later" lasts across app phases until the next start.
 */
private var postponed by mutableStateOf(false)

/**
 * Offers the APK stored by an app_update push when its version is above this app's version code.
 */
@Composable
fun AppUpdatePrompt() {
    val settings = koinInject<AppSettings>()
    // remember reads the stored version once for as long as the prompt stays composed, so a value
    // written meanwhile shows only after it re-enters composition; a missing key gives 0.
    val latestVersion = remember { settings.getInt("latest_apk_version", 0) }
    val uriHandler = LocalUriHandler.current

    if (latestVersion > appVersion && !postponed) {
        AlertDialog(
            onDismissRequest = { postponed = true },
            title = { Text(stringResource(Res.string.update_ready)) },
            text = { Text(stringResource(Res.string.update_for_app_ready_to_download)) },
            confirmButton = {
                TextButton(onClick = { uriHandler.openUri(settings.getString("latest_apk_url", "")) }) {
                    Text("Perbarui")
                }
            },
            dismissButton = {
                TextButton(onClick = { postponed = true }) { Text(stringResource(Res.string.later)) }
            },
        )
    }
}
