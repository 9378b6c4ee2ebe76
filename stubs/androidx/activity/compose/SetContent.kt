// Stand-in for androidx.activity.compose.setContent, which only Google's Maven repository serves.
// Compose desktop stands in for Android's renderer: the content shows in a window when there is a
// display, else it is composed in an offscreen scene that tests render, read and click.
package androidx.activity.compose

import android.os.Handler
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.awt.ComposeWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import java.awt.EventQueue
import java.awt.GraphicsEnvironment
import java.awt.event.WindowAdapter
import java.awt.event.WindowEvent
import javax.swing.Timer
import kotlinx.coroutines.Dispatchers

private const val WIDTH = 400
private const val HEIGHT = 800

/**
 * Composes [content] with the activity as its LifecycleOwner and ViewModelStoreOwner, on the Swing
 * event thread. Closing the window finishes the activity.
 */
fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    val hosted = @Composable {
        CompositionLocalProvider(
            LocalLifecycleOwner provides this,
            LocalViewModelStoreOwner provides this,
            content = content,
        )
    }
    EventQueue.invokeAndWait {
        // Unlike Android, which draws into the activity's own window, a headless run composes
        // offscreen at a fixed 400 by 800 size.
        if (GraphicsEnvironment.isHeadless()) {
            val scene = ImageComposeScene(WIDTH, HEIGHT, coroutineContext = Dispatchers.Main, content = hosted)
            // Like a screen, a frame is drawn whenever something changed, until the activity is gone.
            Timer(16) { event ->
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) (event.source as Timer).stop()
                else if (scene.hasInvalidations()) scene.render(System.nanoTime())
            }.start()
            composeScene = scene
        } else {
            ComposeWindow().apply {
                setSize(WIDTH, HEIGHT)
                addWindowListener(object : WindowAdapter() {
                    override fun windowClosing(e: WindowEvent) {
                        Handler(mainLooper).post { finish() }
                    }
                })
                setContent { hosted() }
                isVisible = true
            }
        }
    }
}
