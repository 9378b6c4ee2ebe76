/*
 * Exercises toggleIbadahReminder with the app's DAO and scheduler. Turning a reminder on stores an
 * enabled row and sets one alarm thirty minutes before the service; firing that alarm posts a
 * notification. Turning it off removes both the row and the alarm. A second test checks that a
 * past date, a missing date or an unreadable time stores nothing and schedules nothing.
 * Robolectric's shadow AlarmManager and NotificationManager expose the alarms and notifications.
 */
package ai.brarivel.mdcsolo.presentation.beranda

import ai.brarivel.mdcsolo.core.data.warta.IbadahEntity
import ai.brarivel.mdcsolo.core.notification.NotificationScheduler
import ai.brarivel.mdcsolo.presentation.AppTest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import kotlin.time.Clock
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.todayIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.Shadows.shadowOf

class IbadahReminderDialogTest : AppTest() {
    private val reminderDao by lazy { db.ibadahReminderDao() }
    private val scheduler by lazy { get<NotificationScheduler>() }
    /**
     * The shadow lists the alarms the scheduler sets and lets the test fire them.
     */
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
    /**
     * Tomorrow in the system zone keeps the service in the future whenever the test runs.
     */
    private val tomorrow = Clock.System.todayIn(TimeZone.currentSystemDefault()).plus(DatePeriod(days = 1))

    @Test
    fun reminderOnRingsHalfAnHourBeforeAndOffCancelsIt() = runBlocking {
        // The time uses a dot separator, which the toggle is expected to parse.
        val ibadah = IbadahEntity(id = 7, editionId = "e", nama = "Ibadah Raya", jam = "08.00", tanggal = tomorrow.toString())

        toggleIbadahReminder(ibadah, reminderDao, scheduler, isCurrentlyEnabled = false)
        assertEquals(true, reminderDao.observeById(7).first()?.enabled)
        val alarm = alarms.scheduledAlarms.single()
        // Worked example: 08.00 tomorrow minus 30 minutes is 07:30 tomorrow in the system zone,
        // compared in epoch milliseconds.
        val halfPastSeven = tomorrow.atTime(LocalTime(7, 30)).toInstant(TimeZone.currentSystemDefault())
        assertEquals(halfPastSeven.toEpochMilliseconds(), alarm.triggerAtMs)

        alarms.fireAlarm(alarm)
        // Idling the main looper runs work queued by the fired alarm before notifications are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("ibadah_reminders", posted.channelId)
        assertEquals("Ibadah Segera Dimulai", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Ibadah Raya pukul 08.00", posted.extras.getString(Notification.EXTRA_TEXT))

        // isCurrentlyEnabled true makes the toggle switch the reminder off.
        toggleIbadahReminder(ibadah, reminderDao, scheduler, isCurrentlyEnabled = true)
        assertNull(reminderDao.observeById(7).first())
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun reminderWithoutAFutureTimeStoresNothing() = runBlocking {
        // A date in the past, no date, and a time that cannot be read as hours and minutes.
        listOf(
            IbadahEntity(id = 1, editionId = "e", nama = "Lalu", jam = "08.00", tanggal = "2020-01-05"),
            IbadahEntity(id = 2, editionId = "e", nama = "Tanpa tanggal", jam = "08.00"),
            IbadahEntity(id = 3, editionId = "e", nama = "Jam tak terbaca", jam = "pagi", tanggal = tomorrow.toString()),
        ).forEach { ibadah ->
            toggleIbadahReminder(ibadah, reminderDao, scheduler, isCurrentlyEnabled = false)
            assertNull(reminderDao.observeById(ibadah.id).first())
        }
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}
