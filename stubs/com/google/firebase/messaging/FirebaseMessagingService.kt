// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService, which only Google's Maven
// repository serves. Started, it takes the device's token (a new one goes to onNewToken) and hands
// each push that the FCM stand-in ("fcm.url", served by the backend stand-in) holds for that token
// to onMessageReceived on the main thread.
package com.google.firebase.messaging

import ai.brarivel.mdcsolo.core.config.BuildProperties
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import java.io.IOException
import java.net.URL
import kotlin.concurrent.thread
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The Service that receives pushes and token changes; subclasses override the two callbacks.
 */
open class FirebaseMessagingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val messaging = FirebaseMessaging.getInstance(this)
        val token = messaging.token ?: messaging.newToken().also { onNewToken(it) }
        val mainHandler = Handler(Looper.getMainLooper())
        thread(isDaemon = true, name = "fcm") {
            while (true) {
                try {
                    // The FCM stand-in answers when pushes for this token are there, or empty after a while.
                    Json.parseToJsonElement(URL("${BuildProperties.get("fcm.url")}/$token").readText()).jsonArray.forEach {
                        val message = remoteMessage(it.jsonObject)
                        mainHandler.post { onMessageReceived(message) }
                    }
                } catch (_: IOException) {
                    Thread.sleep(5_000)
                }
            }
        }
        return START_STICKY
    }

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    private fun remoteMessage(json: JsonObject): RemoteMessage {
        fun JsonObject.text(key: String) = this[key]?.jsonPrimitive?.contentOrNull
        return RemoteMessage(
            json.text("message_id"),
            json["notification"]?.jsonObject?.let { RemoteMessage.Notification(it.text("title"), it.text("body")) },
            json["data"]?.jsonObject?.mapValues { it.value.jsonPrimitive.content }.orEmpty(),
        )
    }
}
