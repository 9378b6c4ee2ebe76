package ai.brarivel.mdcsolo.core.data.warta

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One service of an edition; nama and jam are required, the rest fall back to null. Its songs come
 * nested in lagu and are stored against the service's new row id.
 */
@Serializable
data class IbadahItem(
    val nama: String,
    val jam: String,
    val tanggal: String? = null,
    val lokasi: String? = null,
    val tema: String? = null,
    @SerialName("pelayan_firman") val pelayanFirman: String? = null,
    val koordinator: String? = null,
    val liturgi: String? = null,
    @SerialName("pelantun_mazmur_label") val pelantunMazmurLabel: String? = null,
    @SerialName("pelantun_mazmur") val pelantunMazmur: String? = null,
    @SerialName("bacaan_alkitab") val bacaanAlkitab: String? = null,
    @SerialName("majelis_bertugas") val majelisBertugas: String? = null,
    val prokantor: String? = null,
    val pemusik: String? = null,
    val multimedia: String? = null,
    @SerialName("youtube_url") val youtubeUrl: String? = null,
    val kategori: String? = null,
    val lagu: List<LaguItem>? = null,
)
