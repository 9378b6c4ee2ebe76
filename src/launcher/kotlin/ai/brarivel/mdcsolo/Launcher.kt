package ai.brarivel.mdcsolo

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The link given on the command line; a system property, as the sandbox loads its own copy of
 * this file's classes.
 */
private const val LINK_PROPERTY = "mdcsolo.link"

/**
 * Starts the app as Android does, inside Robolectric: `mvn -o exec:java@app [mismaiti://…]`. With a
 * DISPLAY the app shows in a window and runs until that window is closed.
 */
fun main(args: Array<String>) {
    args.firstOrNull()?.let { System.setProperty(LINK_PROPERTY, it) }
    val result = JUnitCore.runClasses(AppHost::class.java)
    result.failures.forEach { System.err.println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

/**
 * Robolectric creates the application (MdcSolo) before run; run starts MainActivity and keeps the
 * main looper going until the activity finishes.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {

    @Test
    fun run() {
        val application = RuntimeEnvironment.getApplication()
        // There is no system dialog here to ask the user, so notifications are allowed up front.
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val intent = System.getProperty(LINK_PROPERTY)?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        while (!activity.isFinishing) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(16)
        }
    }
}
