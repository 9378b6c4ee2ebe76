// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService, which only Google's Maven
// repository serves.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The Service that receives pushes and token changes; subclasses override the two callbacks.
 */
open class FirebaseMessagingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}
}
