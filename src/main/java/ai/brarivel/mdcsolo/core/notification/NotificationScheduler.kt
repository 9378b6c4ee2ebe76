package ai.brarivel.mdcsolo.core.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * Sets each reminder as an exact alarm that ReminderReceiver turns into a notification. The
 * reminder id keys the alarm and the notification, so scheduling an id again replaces its alarm.
 */
class NotificationScheduler(private val context: Context) {
    private val alarmManager = context.getSystemService(AlarmManager::class.java)

    fun schedule(reminderId: Long, title: String, body: String, triggerAtEpochMs: Long) {
        // FLAG_UPDATE_CURRENT puts these extras into an existing PendingIntent with the same id,
        // so a rescheduled reminder shows its new text.
        val intent = Intent(context, ReminderReceiver::class.java)
            .putExtra(ReminderReceiver.EXTRA_ID, reminderId)
            .putExtra(ReminderReceiver.EXTRA_TITLE, title)
            .putExtra(ReminderReceiver.EXTRA_BODY, body)
        // The trigger time is wall-clock epoch milliseconds, and RTC_WAKEUP wakes the device for
        // it.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtEpochMs, pendingIntent(reminderId, intent))
    }

    fun cancel(reminderId: Long) {
        // A bare intent is enough here, because extras are ignored when a PendingIntent is
        // matched.
        alarmManager.cancel(pendingIntent(reminderId, Intent(context, ReminderReceiver::class.java)))
    }

    // Extras play no part in matching a PendingIntent, so the request code carries the id.
    private fun pendingIntent(reminderId: Long, intent: Intent) = PendingIntent.getBroadcast(
        context, reminderId.toInt(), intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}
