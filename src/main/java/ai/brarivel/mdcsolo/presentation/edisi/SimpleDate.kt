package ai.brarivel.mdcsolo.presentation.edisi

import kotlinx.datetime.LocalDate
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.number

/**
 * A yyyy-MM-dd date with Indonesian labels; raw keeps the text it was parsed from, so it can
 * serve as a key.
 */
data class SimpleDate(val raw: String, val date: LocalDate) {
    /**
     * Day and month, e.g. "Minggu, 5 Januari".
     */
    fun label(): String = "${HARI[date.dayOfWeek.isoDayNumber - 1]}, ${date.day} ${BULAN[date.month.number - 1]}"

    /**
     * Day, month and year, e.g. "Minggu, 5 Januari 2025".
     */
    fun labelWithYear(): String = "${label()} ${date.year}"

    companion object {
        private val HARI = listOf("Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu", "Minggu")
        private val BULAN = listOf(
            "Januari", "Februari", "Maret", "April", "Mei", "Juni",
            "Juli", "Agustus", "September", "Oktober", "November", "Desember",
        )

        /**
         * Returns null for anything that is not a valid yyyy-MM-dd date.
         */
        fun parse(raw: String): SimpleDate? = try {
            SimpleDate(raw, LocalDate.parse(raw))
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
