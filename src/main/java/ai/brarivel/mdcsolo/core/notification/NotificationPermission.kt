/*
 * Asks for notification permission from Compose and reports the answer by watching the activity's
 * lifecycle instead of a permission callback. launch marks a request, and the next resume reads
 * isGranted and passes it to onResult.
 */
package ai.brarivel.mdcsolo.core.notification

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.LifecycleResumeEffect
import org.koin.compose.koinInject

/**
 * POST_NOTIFICATIONS is asked for from Android 13; below that notifications are always allowed.
 */
class NotificationPermissionLauncher(private val activity: Activity) {
    /**
     * Set by launch and cleared on the next resume, so only a resume that follows a request
     * reports a result.
     */
    internal var requested = false

    val isGranted: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    fun launch() {
        requested = true
        activity.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
    }
}

/**
 * The system dialog pauses the activity, so the answer is read when it resumes and handed to
 * [onResult].
 */
@Composable
fun rememberNotificationPermissionLauncher(onResult: (Boolean) -> Unit): NotificationPermissionLauncher {
    // Throws ClassCastException if the injected Context is not an Activity.
    val activity = koinInject<Context>() as Activity
    val launcher = remember(activity) { NotificationPermissionLauncher(activity) }
    // The effect always calls the newest onResult without restarting when the lambda changes.
    val currentOnResult by rememberUpdatedState(onResult)
    LifecycleResumeEffect(launcher) {
        if (launcher.requested) {
            launcher.requested = false
            currentOnResult(launcher.isGranted)
        }
        onPauseOrDispose {}
    }
    return launcher
}
