/*
 * Runs MainActivity under Robolectric and drives its Compose scene to check that a deep link opens
 * the matching service screen. The link is tried both as the launch intent's data and later as a
 * string extra on a new intent. The @Before setup lets the splash pass straight into the app.
 * awaitNode polls the semantics tree while running the main looper, and click presses at a node's
 * centre; both work on the AWT event thread.
 */
package ai.brarivel.mdcsolo

import ai.brarivel.mdcsolo.core.data.local.AppSettings
import ai.brarivel.mdcsolo.core.data.warta.IbadahDao
import ai.brarivel.mdcsolo.core.data.warta.IbadahEntity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.awt.EventQueue
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * A returning user on a device without biometrics goes from the splash straight to the app;
     * api.baseUrl is a free local port, so the home screen's sync reaches no backend.
     */
    @Before
    fun returningUser() {
        // ServerSocket(0) takes a free port from the system, and use closes it again at once, so
        // nothing listens there.
        System.setProperty("api.baseUrl", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}")
        val application = RuntimeEnvironment.getApplication()
        AppSettings(application).putBoolean("onboarding_completed", true)
        // With no usable biometric, SplashScreen's authenticate calls onComplete straight away
        // instead of showing a prompt.
        Shadow.extract<ShadowBiometricManager>(application.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
    }

    private fun addIbadah(id: Long, nama: String) = runBlocking {
        // Id 7 matches the 7 at the end of the links used below; runBlocking waits until the row
        // is written through the IbadahDao held in Koin.
        GlobalContext.get().get<IbadahDao>().insert(IbadahEntity(id = id, editionId = "2025-06-01", nama = nama, jam = "08.00"))
    }

    /**
     * Waits until the offscreen scene shows a node with [text] (or that content description),
     * keeping the main looper going meanwhile.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun awaitNode(activity: MainActivity, text: String): SemanticsNode {
        // 300 tries with a 100 ms sleep each bound the wait to about 30 seconds, plus the work
        // done in each try.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            var found: SemanticsNode? = null
            EventQueue.invokeAndWait {
                // Matches a node whose text equals the given string, or whose content descriptions
                // include it, across every semantics owner's merged tree; the !! fails if the
                // activity has not yet made its scene.
                found = activity.composeScene!!.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }.firstOrNull { node ->
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                        text in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
                }
            }
            found?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("\"$text\" not shown")
    }

    private fun click(activity: MainActivity, node: SemanticsNode) = EventQueue.invokeAndWait {
        val center = node.boundsInRoot.center
        activity.composeScene!!.sendPointerEvent(PointerEventType.Press, center)
        activity.composeScene!!.sendPointerEvent(PointerEventType.Release, center)
    }

    @Test
    fun linkAsIntentDataAndALaterLinkAsExtraOpenTheService() {
        val controller = Robolectric.buildActivity(
            MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("mismaiti://kebaktian/7"))
        ).setup()
        // The row is inserted after the activity is already up, so finding the name shows that the
        // opened screen picks up rows stored after launch.
        addIbadah(7, "Ibadah Raya")
        awaitNode(controller.get(), "Ibadah Raya")
        click(controller.get(), awaitNode(controller.get(), "Kembali"))
        awaitNode(controller.get(), "Beranda")

        // Sends the same link as an extra on a launcher intent, delivered to the running activity
        // as a new intent.
        controller.newIntent(Intent(Intent.ACTION_MAIN).putExtra("deep_link_uri", "mismaiti://kebaktian/7"))
        awaitNode(controller.get(), "Ibadah Raya")
        controller.pause().stop().destroy()
    }
}
