package ai.brarivel.mdcsolo.core.data.notifications

import ai.brarivel.mdcsolo.core.data.local.AppSettings
import ai.brarivel.mdcsolo.di.moduleList
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    /** "METHOD path body" of each request the backend receives. */
    private val requests = LinkedBlockingQueue<String>()
    private val backend = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests += "${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}"
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        start()
    }
    private val service = Robolectric.buildService(MismaitiFcmService::class.java).create().get()

    init {
        System.setProperty("api.baseUrl", "http://127.0.0.1:${backend.address.port}")
        startKoin {
            androidContext(application)
            modules(moduleList())
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop(0)
        System.clearProperty("api.baseUrl")
    }

    @Test
    fun appUpdatePushStoresItSyncsAndNotifies() {
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "app_update")
            putString("download_url", "http://127.0.0.1/mdcsolo.apk")
            putString("version", "12")
        }))

        val settings = GlobalContext.get().get<AppSettings>()
        assertEquals("http://127.0.0.1/mdcsolo.apk", settings.getString("latest_apk_url", ""))
        assertEquals(12, settings.getInt("latest_apk_version", 0))
        assertTrue(requests.poll(20, TimeUnit.SECONDS)!!.startsWith("GET /api/v1/warta/orgs/"))
        val notification = shadowOf(application.getSystemService(NotificationManager::class.java)).getNotification(1001)
        assertEquals("mismaiti://sync", shadowOf(notification.contentIntent).savedIntent.getStringExtra("deep_link_uri"))
    }

    @Test
    fun newTokenIsRegisteredWithTheBackend() {
        service.onNewToken("token-1")

        val request = requests.poll(20, TimeUnit.SECONDS)!!
        assertTrue(request, request.startsWith("POST /api/v1/warta/devices "))
        assertTrue(request, "\"token\":\"token-1\"" in request && "\"platform\":\"android\"" in request)
    }
}
