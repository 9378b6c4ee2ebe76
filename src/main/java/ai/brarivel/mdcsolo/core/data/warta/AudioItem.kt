package ai.brarivel.mdcsolo.core.data.warta

import kotlinx.serialization.Serializable

/**
 * Only judul is required; url may be absent for a recording that is not online yet.
 */
@Serializable
data class AudioItem(
    val judul: String,
    val pembicara: String? = null,
    val durasi: String? = null,
    val url: String? = null,
    val tanggal: String? = null,
)
