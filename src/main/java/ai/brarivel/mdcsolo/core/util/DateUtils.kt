package ai.brarivel.mdcsolo.core.util

import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.todayIn
import kotlin.time.Clock

/**
 * Dates in the device's time zone.
 */
object DateUtils {
    /**
     * The date follows the device zone, so travelling or a zone change can move "today" by a day.
     */
    fun currentLocalDate(): LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault())

    /**
     * Zero-padded yyyy-MM-dd, so dates stored in the same form compare as strings.
     */
    fun todayString(): String = currentLocalDate().toString()

    /**
     * 0 for Sunday up to 6 for Saturday.
     */
    fun currentDayOfWeekIndex(): Int = currentLocalDate().dayOfWeek.isoDayNumber % 7
}
