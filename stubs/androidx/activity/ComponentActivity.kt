// Stand-in for androidx.activity.ComponentActivity, which only Google's Maven repository serves.
package androidx.activity

import android.app.Activity
import android.os.Bundle
import androidx.compose.ui.ImageComposeScene
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import java.awt.EventQueue

/**
 * An Activity that is the LifecycleOwner and ViewModelStoreOwner of its content. The content runs
 * on the Swing event thread, where Compose desktop draws it, so each Activity callback moves the
 * lifecycle on that thread.
 */
open class ComponentActivity : Activity(), LifecycleOwner, ViewModelStoreOwner {
    override val lifecycle = LifecycleRegistry(this)

    override val viewModelStore = ViewModelStore()

    /**
     * The offscreen scene that holds the content when there is no display; tests render and click it.
     */
    var composeScene: ImageComposeScene? = null
        internal set

    override fun onCreate(savedInstanceState: Bundle?) {
        // Robolectric turns AWT headless; with a display the content gets a window, so that is
        // undone before AWT starts.
        if (System.getenv("DISPLAY") != null) System.setProperty("java.awt.headless", "false")
        super.onCreate(savedInstanceState)
        moveTo(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        moveTo(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        moveTo(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        moveTo(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        moveTo(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        EventQueue.invokeAndWait {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            composeScene?.close()
            // Cleared on every destroy, unlike androidx, which keeps the store through a
            // configuration change.
            viewModelStore.clear()
        }
        super.onDestroy()
    }

    private fun moveTo(event: Lifecycle.Event) = EventQueue.invokeAndWait { lifecycle.handleLifecycleEvent(event) }
}
