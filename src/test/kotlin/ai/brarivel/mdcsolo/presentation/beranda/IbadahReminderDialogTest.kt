package ai.brarivel.mdcsolo.presentation.beranda

import ai.brarivel.mdcsolo.core.data.local.AppDatabase
import ai.brarivel.mdcsolo.core.data.local.AppDatabase_Impl
import ai.brarivel.mdcsolo.core.data.warta.IbadahEntity
import ai.brarivel.mdcsolo.core.notification.NotificationScheduler
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IbadahReminderDialogTest {
    private val application = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder<AppDatabase>(factory = { AppDatabase_Impl() })
        .setDriver(BundledSQLiteDriver())
        .build()
    private val reminderDao = db.ibadahReminderDao()
    private val scheduler = NotificationScheduler(application)
    private val alarms = shadowOf(application.getSystemService(AlarmManager::class.java))
    private val tomorrow = Clock.System.todayIn(TimeZone.currentSystemDefault()).plus(DatePeriod(days = 1))

    @After
    fun close() = db.close()

    @Test
    fun reminderOnRingsHalfAnHourBeforeAndOffCancelsIt() = runBlocking {
        val ibadah = IbadahEntity(id = 7, editionId = "e", nama = "Ibadah Raya", jam = "08.00", tanggal = tomorrow.toString())

        toggleIbadahReminder(ibadah, reminderDao, scheduler, isCurrentlyEnabled = false)
        assertEquals(true, reminderDao.observeById(7).first()?.enabled)
        val alarm = alarms.scheduledAlarms.single()
        val halfPastSeven = tomorrow.atTime(LocalTime(7, 30)).toInstant(TimeZone.currentSystemDefault())
        assertEquals(halfPastSeven.toEpochMilliseconds(), alarm.triggerAtMs)

        alarms.fireAlarm(alarm)
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(application.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("ibadah_reminders", posted.channelId)
        assertEquals("Ibadah Segera Dimulai", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Ibadah Raya pukul 08.00", posted.extras.getString(Notification.EXTRA_TEXT))

        toggleIbadahReminder(ibadah, reminderDao, scheduler, isCurrentlyEnabled = true)
        assertNull(reminderDao.observeById(7).first())
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun reminderWithoutAFutureTimeStoresNothing() = runBlocking {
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
