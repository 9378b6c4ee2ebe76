/*
 * Platform-neutral push message: ID, optional title and body, and a string data map.
 */
package ai.brarivel.mdcsolo.core.data.notifications

data class PushMessage(
    val messageId: String,
    val title: String? = null,
    val body: String? = null,
    val data: Map<String, String> = emptyMap()
)
