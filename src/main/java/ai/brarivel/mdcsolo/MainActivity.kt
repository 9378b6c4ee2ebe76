/*
 * Hosts the Compose App inside an edge-to-edge activity and routes incoming link URIs to
 * DeepLinkHandler. On a fresh start, onCreate passes the launch intent once App has started.
 * onNewIntent handles links that arrive while the activity already exists, and both paths share
 * handleDeepLink.
 */
package ai.brarivel.mdcsolo

import ai.brarivel.mdcsolo.core.data.deeplink.DeepLinkHandler
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext

class MainActivity : ComponentActivity() {
    /**
     * Because by inject() is lazy, the handler is looked up only when handleDeepLink first runs.
     */
    private val deepLinkHandler: DeepLinkHandler by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            Box(
                modifier = Modifier.fillMaxSize().safeDrawingPadding(),
                contentAlignment = Alignment.TopStart
            ) {
                App(koinAppDeclaration = { androidContext(this@MainActivity) })
                // Runs once per composition entry, after App has started, so the launch intent's
                // link is handled with dependencies ready; a recreated activity (with saved
                // state) has handled it already.
                LaunchedEffect(Unit) {
                    if (savedInstanceState == null) handleDeepLink(intent)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps later reads of intent in step with the newest link.
        setIntent(intent)
        handleDeepLink(intent)
    }

    private fun handleDeepLink(intent: Intent?) {
        // If an intent carries both a data URI and a deep_link_uri extra, the data URI wins. With
        // neither, uri is null and nothing is passed on.
        val uri = intent?.data?.toString() ?: intent?.getStringExtra("deep_link_uri")
        if (uri != null) {
            deepLinkHandler.handleIncomingUri(uri)
        }
    }
}
