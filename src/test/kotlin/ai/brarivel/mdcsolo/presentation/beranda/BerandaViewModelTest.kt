/*
 * Checks how the home view model splits the current edition's content into lists by date. Each
 * test fills the database, resolves a view model and waits for the first state that is no longer
 * loading. Dates come from the real current date, so yesterday, today and tomorrow move with the
 * clock while the expected splits stay the same.
 */
package ai.brarivel.mdcsolo.presentation.beranda

import ai.brarivel.mdcsolo.core.data.local.AppDatabase
import ai.brarivel.mdcsolo.core.data.warta.EditionMetaEntity
import ai.brarivel.mdcsolo.core.data.warta.IbadahEntity
import ai.brarivel.mdcsolo.core.data.warta.KegiatanEntity
import ai.brarivel.mdcsolo.core.data.warta.RenunganEntity
import ai.brarivel.mdcsolo.core.data.warta.WartaEntity
import ai.brarivel.mdcsolo.core.util.DateUtils
import ai.brarivel.mdcsolo.presentation.AppTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get

class BerandaViewModelTest : AppTest() {
    private val today = DateUtils.currentLocalDate()
    /**
     * LocalDate.toString gives the ISO year-month-day form that the tanggal strings use.
     */
    private val yesterday = today.plus(-1, DateTimeUnit.DAY).toString()
    private val tomorrow = today.plus(1, DateTimeUnit.DAY).toString()

    /**
     * Takes a receiver lambda so tests call the DAOs directly. The data is written before the view
     * model is resolved.
     */
    private fun state(fill: suspend AppDatabase.() -> Unit) = runBlocking {
        db.fill()
        get<BerandaViewModel>().uiState.first { !it.isLoading }
    }

    @Test
    fun itemsAreSplitIntoTodayAndUpcomingByDate() {
        val state = state {
            // The current edition is dated yesterday, so items without a tanggal do not count as
            // today.
            editionMetaDao().upsertAll(listOf(EditionMetaEntity("e1", "org", yesterday, isCurrent = true)))
            ibadahDao().insert(IbadahEntity(editionId = "e1", nama = "Edisi", jam = "07:00"))
            ibadahDao().insert(IbadahEntity(editionId = "e1", nama = "Hari Ini", jam = "09:00", tanggal = today.toString()))
            ibadahDao().insert(IbadahEntity(editionId = "e1", nama = "Besok", jam = "17:00", tanggal = tomorrow))
            kegiatanDao().insertAll(listOf(
                KegiatanEntity(editionId = "e1", nama = "Latihan", tanggal = today.toString()),
                KegiatanEntity(editionId = "e1", nama = "Rapat", tanggal = tomorrow),
                KegiatanEntity(editionId = "e1", nama = "Tanpa Tanggal"),
            ))
            wartaDao().insertAll(listOf(
                WartaEntity(editionId = "e1", judul = "Pengumuman", isi = "…"),
                WartaEntity(editionId = "e1", judul = "Retret", isi = "…", tanggal = tomorrow, rsvpEnabled = true),
                WartaEntity(editionId = "e1", judul = "Donor Darah", isi = "…", tanggal = today.toString(), rsvpEnabled = true),
            ))
        }

        // The edition date is yesterday, so today is not the edition day.
        assertFalse(state.isEditionDay)
        assertTrue(state.hasItemsToday)
        // Only the service dated today is in today's list. The one without a tanggal is in neither
        // list.
        assertEquals(listOf("Hari Ini"), state.todayIbadah.map { it.nama })
        assertEquals(listOf("Besok"), state.upcomingIbadah.map { it.nama })
        // The kegiatan without a tanggal appears in neither list.
        assertEquals(listOf("Latihan"), state.todayKegiatan.map { it.nama })
        assertEquals(listOf("Rapat"), state.upcomingKegiatan.map { it.nama })
        // Only the warta without RSVP stays in wartaList. RSVP items go to the event lists by
        // their date: today's to todayEvents and tomorrow's to upcomingEvents.
        assertEquals(listOf("Pengumuman"), state.wartaList.map { it.judul })
        assertEquals(listOf("Donor Darah"), state.todayEvents.map { it.judul })
        assertEquals(listOf("Retret"), state.upcomingEvents.map { it.judul })
    }

    @Test
    fun saturdayShowsTheMainRenunganOtherDaysTodaysDailyOne() {
        val state = state {
            // The edition is dated today, which makes today the edition day.
            editionMetaDao().upsertAll(listOf(EditionMetaEntity("e1", "org", today.toString(), isCurrent = true)))
            renunganDao().insertAll(listOf(
                RenunganEntity(editionId = "e1", judul = "Utama", ayatRef = "Yoh 3:16", isi = "…"),
                RenunganEntity(editionId = "e1", judul = "Harian", ayatRef = "Mzm 23", isi = "…", tanggal = today.toString(), isMain = false),
            ))
        }

        assertTrue(state.isEditionDay)
        // The clock cannot be set, so the day the test runs picks which side of the rule it checks.
        val expected = if (DateUtils.currentDayOfWeekIndex() == 6) "Utama" else "Harian"
        // On day index 6 the main renungan is expected; on any other day it is the one dated today
        // with isMain false.
        assertEquals(expected, state.renungan?.judul)
    }
}
