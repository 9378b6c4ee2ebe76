// Stand-in for Firebase Cloud Messaging's RemoteMessage, which only Google's Maven repository
// serves.
package com.google.firebase.messaging

/**
 * A received push; notification is null for a data-only message.
 */
class RemoteMessage(val messageId: String?, val notification: Notification?, val data: Map<String, String>) {

    class Notification(val title: String?, val body: String?)
}
