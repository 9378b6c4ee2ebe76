package ai.brarivel.mdcsolo.core.data.warta

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serves both the edition's main renungan and the daily ones; which one it is comes from where it
 * sits in EditionContent, not from a field.
 */
@Serializable
data class RenunganItem(
    val judul: String,
    @SerialName("ayat_ref") val ayatRef: String,
    @SerialName("ayat_teks") val ayatTeks: String? = null,
    val isi: String,
    val penulis: String? = null,
    val hari: String? = null,
    val tanggal: String? = null,
)
