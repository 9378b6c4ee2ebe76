/*
 * Holds everything the home screen shows in one immutable value: greeting and church details, the
 * current edition, today's and upcoming worship and activity lists, warta entries and a
 * devotional, with defaults for the state before data arrives.
 */
package ai.brarivel.mdcsolo.presentation.beranda

import ai.brarivel.mdcsolo.core.data.warta.EditionMetaEntity
import ai.brarivel.mdcsolo.core.data.warta.IbadahEntity
import ai.brarivel.mdcsolo.core.data.warta.KegiatanEntity
import ai.brarivel.mdcsolo.core.data.warta.RenunganEntity
import ai.brarivel.mdcsolo.core.data.warta.WartaEntity

/**
 * Defaults describe a loading screen: isLoading starts true, lists are empty and edition and
 * renungan are null, so the UI must handle each of these. hasItemsToday is a separate flag, and
 * nothing here ties it to todayIbadah or todayKegiatan.
 */
data class BerandaUiState(
    val isLoading: Boolean = true,
    val isLoggedIn: Boolean = false,
    val isAdmin: Boolean = false,
    val greetingText: String = "Selamat Datang,",
    val churchName: String = "GEREJA CONTOH",
    val heroImageUrl: String? = null,

    val edition: EditionMetaEntity? = null,
    val isEditionDay: Boolean = false,

    val todayIbadah: List<IbadahEntity> = emptyList(),
    val todayKegiatan: List<KegiatanEntity> = emptyList(),
    val hasItemsToday: Boolean = false,

    val upcomingIbadah: List<IbadahEntity> = emptyList(),
    val upcomingKegiatan: List<KegiatanEntity> = emptyList(),
    val editionDateLabel: String = "",

    val wartaList: List<WartaEntity> = emptyList(),
    val todayEvents: List<WartaEntity> = emptyList(),
    val upcomingEvents: List<WartaEntity> = emptyList(),
    val renungan: RenunganEntity? = null,
)
