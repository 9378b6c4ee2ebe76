package ai.brarivel.mdcsolo.core.data.warta

import kotlinx.serialization.Serializable

/**
 * Only nama is required; a kegiatan without tanggal is shown neither today nor as upcoming.
 */
@Serializable
data class KegiatanItem(
    val nama: String,
    val tanggal: String? = null,
    val jam: String? = null,
    val lokasi: String? = null,
    val keterangan: String? = null,
)
