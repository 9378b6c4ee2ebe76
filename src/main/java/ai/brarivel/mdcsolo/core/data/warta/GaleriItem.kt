package ai.brarivel.mdcsolo.core.data.warta

import kotlinx.serialization.Serializable

/**
 * Every field is required; tipe tells a photo from a video.
 */
@Serializable
data class GaleriItem(
    val judul: String,
    val url: String,
    val tipe: String,
)
