// Stand-in for Firebase Cloud Messaging's FirebaseMessaging, which only Google's Maven repository
// serves: the device's registration token, kept with the app's data as Firebase keeps it.
package com.google.firebase.messaging

import android.content.Context
import java.util.UUID

class FirebaseMessaging private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)

    /**
     * The token that pushes are sent to; null until FirebaseMessagingService has made one.
     */
    val token: String?
        get() = prefs.getString("token", null)

    internal fun newToken(): String = UUID.randomUUID().toString().also { prefs.edit().putString("token", it).commit() }

    companion object {
        /**
         * Firebase's getInstance takes no argument, unlike this one.
         */
        fun getInstance(context: Context) = FirebaseMessaging(context.applicationContext)
    }
}
