package ai.brarivel.mdcsolo.presentation.edisi

/**
 * One tab of the edition detail; label is what an initialTab is matched against, ignoring case.
 */
sealed class EdisiTab(val label: String) {
    data object Jadwal : EdisiTab("Jadwal")
    data object Kegiatan : EdisiTab("Kegiatan")
    data class WartaKategori(val kategori: String) : EdisiTab(kategori)
    data object Doa : EdisiTab("Doa")
}
