/*
 * Checks that the reminder notification channel exists, with its name and high importance, once
 * Robolectric has created the application; the test itself makes no call first.
 */
package ai.brarivel.mdcsolo

import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MdcSoloTest {

    @Test
    fun startCreatesTheReminderChannel() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // This is null if the channel was never created, which makes the test fail at
        // channel.name.
        val channel = manager.getNotificationChannel("ibadah_reminders")
        assertEquals("Pengingat Ibadah", channel.name)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
    }
}
