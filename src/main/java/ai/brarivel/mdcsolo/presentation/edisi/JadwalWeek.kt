package ai.brarivel.mdcsolo.presentation.edisi

import ai.brarivel.mdcsolo.core.data.warta.IbadahEntity

/**
 * The services of one week of the month; weekNum is -1 for services whose date does not parse.
 */
data class JadwalWeek(val weekNum: Int, val days: List<JadwalDay>)

/**
 * The services of one day, in the order given; date is null when the day does not parse.
 */
data class JadwalDay(val date: SimpleDate?, val items: List<IbadahEntity>)

/**
 * Groups services by week of the month (days 1-7 are week 1) and then by day, both in date order.
 * A service without a tanggal falls on the edition date.
 */
fun groupJadwal(list: List<IbadahEntity>, editionDate: String): List<JadwalWeek> =
    list.sortedBy { it.tanggal ?: editionDate }.groupBy { it.tanggal ?: editionDate }
        .map { (raw, items) -> JadwalDay(SimpleDate.parse(raw), items) }
        .groupBy { day -> day.date?.let { (it.date.day - 1) / 7 + 1 } ?: -1 }
        .map { (weekNum, days) -> JadwalWeek(weekNum, days) }
