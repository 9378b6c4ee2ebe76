// Stand-in for Firebase Cloud Messaging's RemoteMessage, which only Google's Maven repository
// serves.
package com.google.firebase.messaging

import android.os.Bundle

/**
 * A received push, read from the extras of its message intent as Firebase reads them: the
 * "google."/"gcm." keys and a few others belong to the transport, every other key is data.
 */
class RemoteMessage(private val bundle: Bundle) {

    val messageId: String?
        get() = bundle.getString("google.message_id") ?: bundle.getString("message_id")

    val data: Map<String, String>
        get() = bundle.keySet()
            .filterNot { it.startsWith("google.") || it.startsWith("gcm.") || it in RESERVED_KEYS }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()

    /**
     * Null for a data-only message.
     */
    val notification: Notification?
        get() {
            val title = bundle.getString("gcm.n.title")
            val body = bundle.getString("gcm.n.body")
            return if (title == null && body == null) null else Notification(title, body)
        }

    class Notification(val title: String?, val body: String?)

    private companion object {
        val RESERVED_KEYS = setOf("from", "message_type", "collapse_key")
    }
}
