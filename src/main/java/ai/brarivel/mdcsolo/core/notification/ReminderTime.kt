package ai.brarivel.mdcsolo.core.notification

import kotlin.time.Duration.Companion.minutes
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant

/**
 * Epoch milliseconds 30 minutes before [jam] on [tanggal] ("2025-06-01"), in the device's time
 * zone; null when tanggal is missing or either does not parse. jam may be written "08.00", as the
 * warta prints it, or "08:00".
 */
fun computeTriggerTime(tanggal: String?, jam: String): Long? {
    // A missing tanggal and an unparsable one both give null, so callers cannot tell them apart.
    val date = tanggal?.let { LocalDate.Formats.ISO.parseOrNull(it) } ?: return null
    // ISO LocalTime wants colons, so "08.00" turns into "08:00" here, and "8.00" without the
    // leading zero still fails to parse.
    val time = LocalTime.Formats.ISO.parseOrNull(jam.replace('.', ':')) ?: return null
    // The 30 minutes can cross midnight: 00:15 on 2025-06-01 gives 23:45 on 2025-05-31.
    return (date.atTime(time).toInstant(TimeZone.currentSystemDefault()) - 30.minutes).toEpochMilliseconds()
}
