package ai.brarivel.mdcsolo.core.data.notifications

import ai.brarivel.mdcsolo.core.data.local.AppDatabase
import ai.brarivel.mdcsolo.core.data.local.AppSettings
import ai.brarivel.mdcsolo.di.moduleList
import ai.brarivel.mdcsolo.stubs.backend.deviceTokens
import ai.brarivel.mdcsolo.stubs.backend.startBackend
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.net.ServerSocket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MismaitiFcmServiceTest {
    private val application = RuntimeEnvironment.getApplication()

    private val port = ServerSocket(0).use { it.localPort }
    private val stopBackend = startBackend(port, File("stubs/backend-data.json"))
    private val service = Robolectric.buildService(MismaitiFcmService::class.java).create().get()

    init {
        System.setProperty("api.baseUrl", "http://127.0.0.1:$port")
        startKoin {
            androidContext(application)
            modules(moduleList())
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        stopBackend()
        System.clearProperty("api.baseUrl")
    }

    @Test
    fun appUpdatePushStoresItSyncsAndNotifies() {
        service.onMessageReceived(RemoteMessage(null, null, mapOf(
            "type" to "app_update",
            "download_url" to "http://127.0.0.1/mdcsolo.apk",
            "version" to "12",
        )))

        val settings = GlobalContext.get().get<AppSettings>()
        assertEquals("http://127.0.0.1/mdcsolo.apk", settings.getString("latest_apk_url", ""))
        assertEquals(12, settings.getInt("latest_apk_version", 0))
        // The sync fills edition_meta from the stand-in's data file.
        runBlocking { withTimeout(20_000) { GlobalContext.get().get<AppDatabase>().editionMetaDao().observeCount().first { it > 0 } } }
        val notification = shadowOf(application.getSystemService(NotificationManager::class.java)).getNotification(1001)
        assertEquals("mismaiti://sync", shadowOf(notification.contentIntent).savedIntent.getStringExtra("deep_link_uri"))
    }

    @Test
    fun newTokenIsRegisteredWithTheBackend() {
        service.onNewToken("token-1")

        val deadline = System.currentTimeMillis() + 20_000
        while (deviceTokens["token-1"] == null && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals("android", deviceTokens["token-1"])
    }
}
