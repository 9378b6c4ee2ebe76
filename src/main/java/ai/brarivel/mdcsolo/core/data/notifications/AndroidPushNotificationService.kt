package ai.brarivel.mdcsolo.core.data.notifications

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The Android push service; MismaitiFcmService reaches it through instance, which is set once
 * Koin has created it, so pushes that arrive earlier are not kept.
 */
class AndroidPushNotificationService(private val context: Context) : PushNotificationService {
    private val _incomingMessages = MutableSharedFlow<PushMessage>(extraBufferCapacity = 16)
    override val incomingMessages: Flow<PushMessage> = _incomingMessages.asSharedFlow()

    override val platform: String = "android"

    init {
        instance = this
    }

    /**
     * Hands a received push to the collectors; with none collecting, it is dropped.
     */
    fun emitMessage(message: PushMessage) {
        _incomingMessages.tryEmit(message)
    }

    /**
     * Asks for POST_NOTIFICATIONS (Android 13 and up) when it is missing; the answer arrives later,
     * so this returns whether the permission is held now.
     */
    override suspend fun requestPermission(): Boolean {
        val granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        if (!granted) (context as? Activity)?.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        return granted
    }

    /**
     * The token reaches the backend through MismaitiFcmService.onNewToken; none is kept here.
     */
    override suspend fun getFcmToken(): String? = null

    companion object {
        var instance: AndroidPushNotificationService? = null
            private set
    }
}
