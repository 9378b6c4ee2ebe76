/*
 * Turns an alarm broadcast into a high-priority, auto-cancelling notification built from the
 * intent's title and body extras.
 */
package ai.brarivel.mdcsolo.core.notification

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat

/**
 * Posts the reminder whose alarm NotificationScheduler set, on the "ibadah_reminders" channel that
 * MdcSolo creates.
 */
class ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val notification = NotificationCompat.Builder(context, "ibadah_reminders")
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
            .setContentText(intent.getStringExtra(EXTRA_BODY))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .build()
        // The notification id is the reminder id narrowed to Int, the same number as the
        // PendingIntent request code, so a repeat for one reminder replaces its notification. A
        // missing id extra gives 0.
        context.getSystemService(NotificationManager::class.java)
            .notify(intent.getLongExtra(EXTRA_ID, 0).toInt(), notification)
    }

    companion object {
        const val EXTRA_ID = "reminder_id"
        const val EXTRA_TITLE = "title"
        const val EXTRA_BODY = "body"
    }
}
