package ai.brarivel.mdcsolo.core.data.deeplink

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the latest mismaiti:// link the app was opened with until WartaApp has handled it; a newer
 * link replaces one that is still pending.
 */
class DeepLinkHandler {
    private val _pendingDeepLink = MutableStateFlow<String?>(null)
    val pendingDeepLink: StateFlow<String?> = _pendingDeepLink.asStateFlow()

    /**
     * Because this is a StateFlow, setting the same link twice in a row does not notify collectors
     * again.
     */
    fun handleIncomingUri(uri: String) {
        _pendingDeepLink.value = uri
    }

    fun consumeDeepLink() {
        _pendingDeepLink.value = null
    }
}
