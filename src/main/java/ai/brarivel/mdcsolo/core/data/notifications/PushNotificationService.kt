package ai.brarivel.mdcsolo.core.data.notifications

import kotlinx.coroutines.flow.Flow

/**
 * Shared contract for platform push handling; on Android, messages reach incomingMessages through
 * emitMessage from the FCM service.
 */
interface PushNotificationService {
    /**
     * Stream of incoming push messages.
     */
    val incomingMessages: Flow<PushMessage>

    /**
     * Returns the current platform name.
     */
    val platform: String

    /**
     * Requests notification permissions from the user.
     * @return true if permission was granted, false otherwise.
     */
    suspend fun requestPermission(): Boolean

    /**
     * Gets the current FCM device token string.
     * @return The FCM token, or null if not available.
     */
    suspend fun getFcmToken(): String?
}
