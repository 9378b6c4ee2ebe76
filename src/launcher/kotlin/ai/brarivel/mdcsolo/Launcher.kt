package ai.brarivel.mdcsolo

import ai.brarivel.mdcsolo.core.data.notifications.MismaitiFcmService
import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.os.Looper
import java.io.File
import java.nio.file.Files
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/**
 * The link to open, a system property: `-Dmdcsolo.link=mismaiti://…`.
 */
private const val LINK_PROPERTY = "mdcsolo.link"

/**
 * Where the app's data (shared_prefs, databases) lasts from one start to the next, as on a phone.
 */
private val APP_DATA = File(System.getProperty("user.home"), ".mdcsolo")

/**
 * Starts the app as Android does, inside Robolectric: `mvn test-compile exec:java@app
 * [-Dmdcsolo.link=mismaiti://…]`. With a DISPLAY the app shows in a window and runs until that
 * window is closed.
 */
fun main() {
    // JUnitCore runs AppHost as a single test, so Robolectric's runner builds the Android
    // environment and the application before run starts.
    val result = JUnitCore.runClasses(AppHost::class.java)
    // Any failure, including an exception thrown while the app runs, is printed with its stack
    // trace.
    result.failures.forEach { System.err.println(it.trace) }
    // The exit code is 0 only when run returns without failure; exitProcess also ends any threads
    // the app left running.
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

/**
 * Robolectric creates the application (MdcSolo) before run; run starts MainActivity and keeps the
 * main looper going until the activity finishes. Meanwhile it plays the rest of the phone: it
 * starts the Firebase service once Koin is up, delivers each alarm when its time comes, and prints
 * each notification the app posts, as this host's notification shade.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {

    @Test
    fun run() {
        val application = RuntimeEnvironment.getApplication()
        // This must come before MainActivity starts, so the first read of preferences or the
        // database already sees the kept folders.
        keepData(application)
        // There is no system dialog here to ask the user, so notifications are allowed up front;
        // nor is there a fingerprint sensor, so the splash skips its biometric check.
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Shadow.extract<ShadowBiometricManager>(application.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        // A link opens the app with ACTION_VIEW, as tapping it on a phone would; without one the
        // app starts as from the launcher.
        val intent = System.getProperty(LINK_PROPERTY)?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val alarms = shadowOf(application.getSystemService(AlarmManager::class.java))
        val notifications = shadowOf(application.getSystemService(NotificationManager::class.java))
        val shown = mutableSetOf<Notification>()
        var fcmStarted = false
        while (!activity.isFinishing) {
            // Koin's global context exists only once the app has started it, and the service is
            // started once, as soon as it does.
            if (!fcmStarted && GlobalContext.getOrNull() != null) {
                Robolectric.buildService(MismaitiFcmService::class.java).create().startCommand(0, 1)
                fcmStarted = true
            }
            // Only alarms whose trigger time has passed are fired; later ones stay scheduled for a
            // later pass.
            alarms.scheduledAlarms.filter { it.triggerAtMs <= System.currentTimeMillis() }.forEach(alarms::fireAlarm)
            // shown.add is false for a notification already printed, so each is printed once even
            // though allNotifications lists it on every pass.
            notifications.allNotifications.filter { shown.add(it) }.forEach {
                println("[Notifikasi ${it.channelId}] ${it.extras.getCharSequence(Notification.EXTRA_TITLE)}: " +
                    "${it.extras.getCharSequence(Notification.EXTRA_TEXT)}")
            }
            // This advances the paused main looper by one frame of 16 ms and then sleeps as long,
            // so scheduled work keeps pace with wall time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(16)
        }
    }

    /**
     * The app's folders in Robolectric's temporary data dir become links to APP_DATA.
     */
    private fun keepData(application: Application) {
        for (name in listOf("shared_prefs", "databases")) {
            val kept = File(APP_DATA, name).apply { mkdirs() }
            // Robolectric's fresh folder is removed first, because createSymbolicLink fails when
            // something already exists at that path.
            File(application.dataDir, name).run {
                deleteRecursively()
                Files.createSymbolicLink(toPath(), kept.toPath())
            }
        }
    }
}
