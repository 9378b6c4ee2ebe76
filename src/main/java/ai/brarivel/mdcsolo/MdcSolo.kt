/*
 * Application subclass that registers the reminder notification channel at startup and then logs a
 * debug line tagged MdcSolo.
 */
package ai.brarivel.mdcsolo

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import co.touchlab.kermit.Logger

class MdcSolo : Application() {

    override fun onCreate() {
        super.onCreate()
        createNotificationChannels()
        Logger.withTag("MdcSolo").d { "onCreate" }
    }

    private fun createNotificationChannels() {
        // Notification channels exist only from API 26 (O), so older devices skip creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "ibadah_reminders",
                "Pengingat Ibadah",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Pengingat 30 menit sebelum ibadah dimulai"
            }
            val manager = getSystemService(NotificationManager::class.java)
            // Calling this again with the same id on a later start does not reset an importance
            // the user has already changed for that channel.
            manager.createNotificationChannel(channel)
        }
    }
}
