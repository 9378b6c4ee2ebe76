/*
 * A plain unit test of groupJadwal, with no app setup. It checks week numbers within the month,
 * grouping into days in date order, and a separate bucket for a tanggal that is not a date.
 */
package ai.brarivel.mdcsolo.presentation.edisi

import ai.brarivel.mdcsolo.core.data.warta.IbadahEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class JadwalWeekTest {
    @Test
    fun servicesAreGroupedByWeekOfTheMonthThenByDayInDateOrder() {
        fun ibadah(nama: String, tanggal: String?) = IbadahEntity(editionId = "e1", nama = nama, jam = "08:00", tanggal = tanggal)
        // The input is deliberately out of date order, so the expected output shows that the
        // groups are sorted.
        val weeks = groupJadwal(
            listOf(
                ibadah("Pemuda", "2025-06-08"),
                ibadah("Raya", null),
                ibadah("Sekolah Minggu", "2025-06-01"),
                ibadah("Doa", "2025-06-07"),
                ibadah("Lain", "kapan-kapan"),
            ),
            editionDate = "2025-06-01",
        )
        // 1 and 7 June fall in week 1 and 8 June in week 2. The tanggal that is not a date goes
        // last, into a group numbered -1.
        assertEquals(listOf(1, 2, -1), weeks.map { it.weekNum })
        assertEquals(listOf("2025-06-01", "2025-06-07"), weeks[0].days.map { it.date?.raw })
        // Within a day the given order stays; a service without a tanggal falls on the edition date.
        assertEquals(listOf("Raya", "Sekolah Minggu"), weeks[0].days[0].items.map { it.nama })
        // That bucket holds a single day whose date is null.
        assertNull(weeks[2].days.single().date)
    }
}
