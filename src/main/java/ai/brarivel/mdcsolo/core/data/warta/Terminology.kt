/*
 * Holds the church terms a congregation may rename, each stored as an Indonesian and English pair
 * read from JSON under snake_case keys, with built-in defaults for any key the JSON omits. Each
 * public getter picks one side of its pair through isEn, and getTabTitle builds screen titles from
 * those chosen terms, so titles follow the same language switch as the individual terms.
 */
package ai.brarivel.mdcsolo.core.data.warta

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defines local church terminology, each term in Indonesian and English.
 * The private backing fields hold the localized terms; the public getters return the text for the active language.
 */
@Serializable
data class Terminology(
    @SerialName("ibadah") private val _ibadah: LocalizedTerm = LocalizedTerm("Kebaktian", "Service"),
    @SerialName("jemaat") private val _jemaat: LocalizedTerm = LocalizedTerm("Jemaat", "Congregation"),
    @SerialName("gereja") private val _gereja: LocalizedTerm = LocalizedTerm("Gereja", "Church"),
    @SerialName("bacaan") private val _bacaan: LocalizedTerm = LocalizedTerm("Bacaan Alkitab", "Scripture Reading"),
    @SerialName("pelayan_firman") private val _pelayanFirman: LocalizedTerm = LocalizedTerm("Pelayan Firman", "Preacher"),
    @SerialName("pendeta") private val _pendeta: LocalizedTerm = LocalizedTerm("Pendeta / Pengkhotbah", "Pastor / Preacher"),
    @SerialName("liturgi") private val _liturgi: LocalizedTerm = LocalizedTerm("Liturgi", "Liturgy"),
    @SerialName("majelis") private val _majelis: LocalizedTerm = LocalizedTerm("Majelis Bertugas", "Duty Elder"),
    @SerialName("prokantor") private val _prokantor: LocalizedTerm = LocalizedTerm("Prokantor", "Cantor"),
    @SerialName("pemusik") private val _pemusik: LocalizedTerm = LocalizedTerm("Pemusik", "Musician"),
    @SerialName("pelantun_mazmur") private val _pelantunMazmur: LocalizedTerm = LocalizedTerm("Pelantun Mazmur", "Psalmist"),
    @SerialName("multimedia") private val _multimedia: LocalizedTerm = LocalizedTerm("Multimedia", "Multimedia"),
    @SerialName("koordinator") private val _koordinator: LocalizedTerm = LocalizedTerm("Koordinator", "Coordinator"),
    @SerialName("pelayan_utama") private val _pelayanUtama: LocalizedTerm = LocalizedTerm("Pelayan Utama", "Main Server"),
    @SerialName("tim_pelayanan") private val _timPelayanan: LocalizedTerm = LocalizedTerm("Tim Pelayanan", "Ministry Team"),
    @SerialName("renungan") private val _renungan: LocalizedTerm = LocalizedTerm("Renungan", "Devotional")
) {
    // These getters are computed on each read and have no backing field, so kotlinx.serialization
    // neither writes nor expects them; only the private pairs are serialized.
    val ibadah: String get() = if (isEn) _ibadah.en else _ibadah.id
    val jemaat: String get() = if (isEn) _jemaat.en else _jemaat.id
    val gereja: String get() = if (isEn) _gereja.en else _gereja.id
    val bacaan: String get() = if (isEn) _bacaan.en else _bacaan.id
    val pelayanFirman: String get() = if (isEn) _pelayanFirman.en else _pelayanFirman.id
    val pendeta: String get() = if (isEn) _pendeta.en else _pendeta.id
    val liturgi: String get() = if (isEn) _liturgi.en else _liturgi.id
    val majelis: String get() = if (isEn) _majelis.en else _majelis.id
    val prokantor: String get() = if (isEn) _prokantor.en else _prokantor.id
    val pemusik: String get() = if (isEn) _pemusik.en else _pemusik.id
    val pelantunMazmur: String get() = if (isEn) _pelantunMazmur.en else _pelantunMazmur.id
    val multimedia: String get() = if (isEn) _multimedia.en else _multimedia.id
    val koordinator: String get() = if (isEn) _koordinator.en else _koordinator.id
    val pelayanUtama: String get() = if (isEn) _pelayanUtama.en else _pelayanUtama.id
    val timPelayanan: String get() = if (isEn) _timPelayanan.en else _timPelayanan.id
    val renungan: String get() = if (isEn) _renungan.en else _renungan.id

    val isEn: Boolean get() = false

    /**
     * Helper to generate the dynamic tab title based on the terminology and language.
     */
    fun getTabTitle(route: String, default: String): String {
        // Only the part after the last dot is matched, so a route inside a package named warta
        // does not match "Warta" through its package path; a route with no dot is used whole.
        val simpleName = route.substringAfterLast('.')
        // Branches are tried in order, so a name containing both "Ibadah" and "Warta" gets the
        // schedule title, and an unmatched route returns the caller's default unchanged.
        return when {
            simpleName.contains("KebaktianList", ignoreCase = true) ||
                    simpleName.contains("Ibadah", ignoreCase = true) -> {
                // Word order differs by language, so with the default pair this gives "Jadwal
                // Kebaktian" in Indonesian or "Service Schedule" in English.
                if (isEn) "$ibadah Schedule" else "Jadwal $ibadah"
            }

            simpleName.contains("WartaList", ignoreCase = true) ||
                    simpleName.contains("Warta", ignoreCase = true) -> {
                // For example, route "x.y.WartaListScreen" gives simpleName "WartaListScreen",
                // which matches here and yields "Warta Jemaat" or "Congregation Bulletin" with the
                // default terms.
                if (isEn) "$jemaat Bulletin" else "Warta $jemaat"
            }

            else -> default
        }
    }
}
