package ai.brarivel.mdcsolo.core.data.notifications

import co.touchlab.kermit.Logger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.launch

/**
 * Receives FCM pushes; the Koin lookups all go through getOrNull, so a push arriving before DI is
 * started is skipped rather than crashing the service.
 */
class MismaitiFcmService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        
        // A missing message ID becomes an empty string, so the ID cannot be used alone to tell
        // messages apart.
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
        // An app_update push stores the URL and version, starts a sync and, only when a download
        // URL is present, posts a notification.
        if (msgType == "app_update") {
            val apkUrl = message.data["download_url"]
            val newVersion = message.data["version"] ?: "latest"
            
            // 1. Store the APK URL and version in settings
            try {
                val koin = org.koin.core.context.GlobalContext.getOrNull()?.scopeRegistry?.rootScope
                val appSettings = koin?.getOrNull<ai.brarivel.mdcsolo.core.data.local.AppSettings>()
                if (appSettings != null) {
                    apkUrl?.let { appSettings.putString("latest_apk_url", it) }
                    // The version is stored only when it parses as an integer; the "latest"
                    // fallback or any non-numeric value leaves the stored version unchanged.
                    newVersion.toIntOrNull()?.let { v ->
                        appSettings.putInt("latest_apk_version", v)
                    }
                }
            } catch (_: Exception) {}

            // 2. Trigger a background sync
            try {
                val syncRepo = org.koin.core.context.GlobalContext.getOrNull()?.scopeRegistry?.rootScope?.getOrNull<ai.brarivel.mdcsolo.core.data.warta.WartaSyncRepository>()
                if (syncRepo != null) {
                    // This scope is not tied to the service lifecycle, so the sync can outlive
                    // this call; its failures are logged.
                    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
                        try {
                            syncRepo.sync()
                        } catch (e: Exception) {
                            Logger.w("MismaitiFcmService") { "Auto-sync from push failed: ${e.message}" }
                        }
                    }
                }
            } catch (_: Exception) {}

            // Without a URL there is nothing to update to, so no notification is shown, though the
            // settings and sync steps above still ran.
            if (!apkUrl.isNullOrEmpty()) {
                try {
                    Logger.i("MismaitiFcmService") { "App update push received for version $newVersion — notifying user to open app" }
                    // Null when the package has no launcher activity; the notification is then
                    // posted without a tap action.
                    val launchIntent = packageManager.getLaunchIntentForPackage(packageName)?.apply {
                        flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
                        // Tapping opens the app with this deep link so it lands on the sync path.
                        putExtra("deep_link_uri", "mismaiti://sync")
                    }
                    val pendingIntent = launchIntent?.let {
                        // FLAG_IMMUTABLE is required when targeting Android 12 and up;
                        // FLAG_UPDATE_CURRENT refreshes the extras of an existing intent with
                        // request code 0.
                        android.app.PendingIntent.getActivity(
                            this, 0, it,
                            android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE
                        )
                    }

                    val notificationManager = getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
                    
                    // Channels exist only from API 26; creating an existing channel again is a
                    // no-op, so calling this on every push is harmless.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        val channel = android.app.NotificationChannel(
                            "mismaiti_updates",
                            "Pembaruan Aplikasi",
                            android.app.NotificationManager.IMPORTANCE_HIGH
                        ).apply {
                            description = "Notifikasi pembaruan versi aplikasi"
                        }
                        notificationManager.createNotificationChannel(channel)
                    }

                    val notificationBuilder = androidx.core.app.NotificationCompat.Builder(this, "mismaiti_updates")
                        .setSmallIcon(android.R.drawable.ic_popup_sync)
                        .setContentTitle("Pembaruan Aplikasi Tersedia")
                        .setContentText("Versi terbaru ($newVersion) telah tersedia. Ketuk untuk memperbarui.")
                        .setPriority(androidx.core.app.NotificationCompat.PRIORITY_HIGH)
                        .setAutoCancel(true)
                    
                    pendingIntent?.let { notificationBuilder.setContentIntent(it) }

                    // A fixed ID means a newer update notice replaces the earlier one instead of
                    // stacking.
                    notificationManager.notify(1001, notificationBuilder.build())
                } catch (e: Exception) {
                    Logger.e("MismaitiFcmService") { "Failed to handle app update push: ${e.message}" }
                }
            }
        }

        // Sync the Warta edition automatically in background
        if (msgType == "warta_edition_update") {
            try {
                val syncRepo = org.koin.core.context.GlobalContext.getOrNull()?.scopeRegistry?.rootScope?.getOrNull<ai.brarivel.mdcsolo.core.data.warta.WartaSyncRepository>()
                if (syncRepo != null) {
                    // Starts the sync on IO so the message callback returns without waiting for
                    // the network.
                    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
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
     * The token may rotate at any time; it is re-sent to the backend, which is skipped when DI is
     * not ready yet.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.d("MismaitiFcmService") { "New FCM token received" }
        
        try {
            val syncRepo = org.koin.core.context.GlobalContext.getOrNull()?.scopeRegistry?.rootScope?.getOrNull<ai.brarivel.mdcsolo.core.data.warta.WartaSyncRepository>()
            if (syncRepo != null) {
                kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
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
