/*
 * Calls the FCM service directly with an app-update data message and with a new token, then checks
 * what lands in settings, the database, the posted notification and the stub backend's token map.
 * AppTest(backend = true) supplies db, context and the Koin lookups.
 */
package ai.brarivel.mdcsolo.core.data.notifications

import ai.brarivel.mdcsolo.core.data.local.AppSettings
import ai.brarivel.mdcsolo.presentation.AppTest
import ai.brarivel.mdcsolo.stubs.backend.deviceTokens
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MismaitiFcmServiceTest : AppTest(backend = true) {
    /**
     * Built and created by Robolectric, so onCreate has run before either callback is called.
     */
    private val service = Robolectric.buildService(MismaitiFcmService::class.java).create().get()

    @Test
    fun appUpdatePushStoresItSyncsAndNotifies() {
        service.onMessageReceived(RemoteMessage(null, null, mapOf(
            "type" to "app_update",
            "download_url" to "http://127.0.0.1/mdcsolo.apk",
            "version" to "12",
        )))

        val settings = get<AppSettings>()
        assertEquals("http://127.0.0.1/mdcsolo.apk", settings.getString("latest_apk_url", ""))
        // The version arrives as the string "12" and is stored as the int 12.
        assertEquals(12, settings.getInt("latest_apk_version", 0))
        // The sync fills edition_meta from the stand-in's data file.
        runBlocking { withTimeout(20_000) { db.editionMetaDao().observeCount().first { it > 0 } } }
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(1001)
        // The tap intent inside the PendingIntent carries the same deep_link_uri extra that
        // MainActivityTest hands to MainActivity.
        assertEquals("mismaiti://sync", shadowOf(notification.contentIntent).savedIntent.getStringExtra("deep_link_uri"))
    }

    @Test
    fun newTokenIsRegisteredWithTheBackend() {
        service.onNewToken("token-1")

        val deadline = System.currentTimeMillis() + 20_000
        // Registration finishes in the background, so the map is polled every 50 ms for up to 20
        // seconds before the assertion.
        while (deviceTokens["token-1"] == null && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals("android", deviceTokens["token-1"])
    }
}
