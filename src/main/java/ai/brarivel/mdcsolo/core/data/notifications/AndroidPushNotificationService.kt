package ai.brarivel.mdcsolo.core.data.notifications

import ai.brarivel.mdcsolo.core.notification.NotificationPermissionLauncher
import android.app.Activity
import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The Android push service; MismaitiFcmService reaches it through instance, which is set once
 * Koin has created it, so pushes that arrive earlier are not kept.
 */
class AndroidPushNotificationService(private val context: Context) : PushNotificationService {
    /**
     * Up to 16 messages wait for slow collectors. Beyond that tryEmit fails and the message is
     * lost, since emitMessage never suspends.
     */
    private val _incomingMessages = MutableSharedFlow<PushMessage>(extraBufferCapacity = 16)
    override val incomingMessages: Flow<PushMessage> = _incomingMessages.asSharedFlow()

    override val platform: String = "android"

    init {
        // Each new instance replaces the previous one, so MismaitiFcmService reaches only the
        // latest.
        instance = this
    }

    /**
     * Hands a received push to the collectors; with none collecting, it is dropped.
     */
    fun emitMessage(message: PushMessage) {
        _incomingMessages.tryEmit(message)
    }

    /**
     * Asks for POST_NOTIFICATIONS when it is missing; the answer arrives later, so this returns
     * whether the permission is held now. The context is MainActivity, which App is given.
     */
    override suspend fun requestPermission(): Boolean {
        // This requires an Activity context; any other Context makes the cast throw.
        val launcher = NotificationPermissionLauncher(context as Activity)
        if (!launcher.isGranted) launcher.launch()
        return launcher.isGranted
    }

    /**
     * The token Firebase gave this device, null before it has given one; it reaches the backend
     * through MismaitiFcmService.onNewToken.
     */
    override suspend fun getFcmToken(): String? = FirebaseMessaging.getInstance(context).token

    companion object {
        /**
         * This is written only from init, so it stays null until the first instance is created.
         */
        var instance: AndroidPushNotificationService? = null
            private set
    }
}
