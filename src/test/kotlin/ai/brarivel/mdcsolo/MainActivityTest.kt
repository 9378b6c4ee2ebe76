package ai.brarivel.mdcsolo

import ai.brarivel.mdcsolo.core.data.local.AppSettings
import ai.brarivel.mdcsolo.core.data.warta.IbadahDao
import ai.brarivel.mdcsolo.core.data.warta.IbadahEntity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.awt.EventQueue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun onboardingDone() {
        AppSettings(RuntimeEnvironment.getApplication()).putBoolean("onboarding_completed", true)
    }

    private fun addIbadah(id: Long, nama: String) = runBlocking {
        GlobalContext.get().get<IbadahDao>().insert(IbadahEntity(id = id, editionId = "2025-06-01", nama = nama, jam = "08.00"))
    }

    /**
     * Waits until the offscreen scene shows [text], keeping the main looper going meanwhile.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun awaitText(activity: MainActivity, text: String) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            var shown = false
            EventQueue.invokeAndWait {
                shown = activity.composeScene!!.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }
                    .any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            }
            if (shown) return
            Thread.sleep(100)
        }
        fail("\"$text\" not shown")
    }

    @Test
    fun linkAsIntentDataOpensTheService() {
        val controller = Robolectric.buildActivity(
            MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("mismaiti://kebaktian/7"))
        ).setup()
        addIbadah(7, "Ibadah Raya")
        awaitText(controller.get(), "Ibadah Raya")
        controller.pause().stop().destroy()
    }

    @Test
    fun linkAsExtraAndALaterIntentOpenTheirServices() {
        val controller = Robolectric.buildActivity(
            MainActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("deep_link_uri", "mismaiti://kebaktian/7")
        ).setup()
        addIbadah(7, "Ibadah Raya")
        addIbadah(8, "Ibadah Sore")
        awaitText(controller.get(), "Ibadah Raya")

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("mismaiti://kebaktian/8")))
        awaitText(controller.get(), "Ibadah Sore")
        controller.pause().stop().destroy()
    }
}
