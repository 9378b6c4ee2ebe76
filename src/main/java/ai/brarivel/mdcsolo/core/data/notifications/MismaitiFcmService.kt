/*
 * Handles Firebase push messages and token refreshes for the app. Each message is wrapped in a
 * PushMessage and passed to AndroidPushNotificationService's shared instance, if one exists. The
 * "type" data key then picks extra work: "app_update" stores the download URL and version in
 * AppSettings, starts a background sync and posts a high-priority notification that opens the app,
 * while "warta_edition_update" only starts a sync. Dependencies are fetched from Koin's root scope
 * on each call, so a missing Koin context or binding skips that step instead of throwing. Syncs
 * and token registration run in detached IO coroutines.
 */
package ai.brarivel.mdcsolo.core.data.notifications

import ai.brarivel.mdcsolo.core.data.local.AppSettings
import ai.brarivel.mdcsolo.core.data.warta.WartaSyncRepository
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import co.touchlab.kermit.Logger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

class MismaitiFcmService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        
        // A missing messageId becomes an empty string, and title and body are null for data-only
        // messages, whose content is only in data.
        val message = PushMessage(
            messageId = remoteMessage.messageId ?: "",
            title = remoteMessage.notification?.title,
            body = remoteMessage.notification?.body,
            data = remoteMessage.data
        )

        Logger.d("MismaitiFcmService") { "Message received: ${message.title}" }

        // Emit to the shared AndroidPushNotificationService if initialized
        AndroidPushNotificationService.instance?.emitMessage(message)

        // App Update: data payloads carry the new APK URL and version.
        // The user is notified and asked to open the app.
        val msgType = message.data["type"]
        // The two type checks are separate ifs, so a message with any other type, or none, is only
        // logged and emitted.
        if (msgType == "app_update") {
            val apkUrl = message.data["download_url"]
            // The "latest" default fails toIntOrNull, so no version is stored, but the word still
            // appears in the notification text.
            val newVersion = message.data["version"] ?: "latest"
            
            // 1. Store the APK URL and version in settings
            try {
                // getOrNull at both levels means an uninitialised Koin or unbound AppSettings
                // leaves settings unchanged, and the catch drops any other error so the sync and
                // notification steps still run.
                val appSettings = GlobalContext.getOrNull()?.scopeRegistry?.rootScope?.getOrNull<AppSettings>()
                if (appSettings != null) {
                    apkUrl?.let { appSettings.putString("latest_apk_url", it) }
                    // A value such as "42" is stored as 42, while a non-numeric one such as "2.1"
                    // is skipped without error.
                    newVersion.toIntOrNull()?.let { v ->
                        appSettings.putInt("latest_apk_version", v)
                    }
                }
            } catch (_: Exception) {}

            // 2. Trigger a background sync
            try {
                // The sync starts even when download_url is missing, so the notification check
                // below does not gate it.
                val syncRepo = GlobalContext.getOrNull()?.scopeRegistry?.rootScope?.getOrNull<WartaSyncRepository>()
                if (syncRepo != null) {
                    // This scope is not tied to the service lifecycle, so the sync can outlive
                    // this call; its failures are logged.
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            syncRepo.sync()
                        } catch (e: Exception) {
                            Logger.w("MismaitiFcmService") { "Auto-sync from push failed: ${e.message}" }
                        }
                    }
                }
            } catch (_: Exception) {}

            // An empty URL was already written to settings above, but it shows no notification
            // here.
            if (!apkUrl.isNullOrEmpty()) {
                try {
                    Logger.i("MismaitiFcmService") { "App update push received for version $newVersion — notifying user to open app" }
                    // This is null if the package has no launcher activity, and the notification
                    // is then posted without a tap action.
                    val launchIntent = packageManager.getLaunchIntentForPackage(packageName)?.apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        putExtra("deep_link_uri", "mismaiti://sync")
                    }
                    val pendingIntent = launchIntent?.let {
                        // With request code 0 and FLAG_UPDATE_CURRENT, a later update push reuses
                        // this PendingIntent and replaces its extras. FLAG_IMMUTABLE is needed for
                        // apps targeting Android 12 and above.
                        PendingIntent.getActivity(
                            this, 0, it,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }

                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    
                    // Channels exist only from API 26. Creating the same channel ID again does not
                    // duplicate it or change its importance.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val channel = NotificationChannel(
                            "mismaiti_updates",
                            "Pembaruan Aplikasi",
                            NotificationManager.IMPORTANCE_HIGH
                        ).apply {
                            description = "Notifikasi pembaruan versi aplikasi"
                        }
                        notificationManager.createNotificationChannel(channel)
                    }

                    // Below API 26 the channel ID is ignored, and setPriority controls how
                    // prominently the notification is shown.
                    val notificationBuilder = NotificationCompat.Builder(this, "mismaiti_updates")
                        .setSmallIcon(android.R.drawable.ic_popup_sync)
                        .setContentTitle("Pembaruan Aplikasi Tersedia")
                        .setContentText("Versi terbaru ($newVersion) telah tersedia. Ketuk untuk memperbarui.")
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setAutoCancel(true)
                    
                    pendingIntent?.let { notificationBuilder.setContentIntent(it) }

                    // The fixed ID 1001 makes each newer update notification replace the previous
                    // one instead of stacking.
                    notificationManager.notify(1001, notificationBuilder.build())
                } catch (e: Exception) {
                    Logger.e("MismaitiFcmService") { "Failed to handle app update push: ${e.message}" }
                }
            }
        }

        // Sync the Warta edition automatically in background
        if (msgType == "warta_edition_update") {
            try {
                // Unlike the app-update path, a failure to resolve the repository is logged here
                // rather than swallowed.
                val syncRepo = GlobalContext.getOrNull()?.scopeRegistry?.rootScope?.getOrNull<WartaSyncRepository>()
                if (syncRepo != null) {
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            Logger.i("MismaitiFcmService") { "Auto-syncing Warta edition due to push notification trigger" }
                            syncRepo.sync()
                        } catch (e: Exception) {
                            Logger.w("MismaitiFcmService") { "Auto-sync from push failed: ${e.message}" }
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.e("MismaitiFcmService") { "Failed to resolve sync repository for background sync: ${e.message}" }
            }
        }
    }

    /**
     * The refreshed token is sent to the backend tagged "android". If Koin is not ready, this
     * method skips registration and does not retry it.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.d("MismaitiFcmService") { "New FCM token received" }
        
        try {
            val syncRepo = GlobalContext.getOrNull()?.scopeRegistry?.rootScope?.getOrNull<WartaSyncRepository>()
            if (syncRepo != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        syncRepo.registerDeviceToken(token, "android")
                    } catch (e: Exception) {
                        Logger.w("MismaitiFcmService") { "Failed to register new token with backend: ${e.message}" }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e("MismaitiFcmService") { "Failed to resolve sync repository for token update: ${e.message}" }
        }
    }
}
