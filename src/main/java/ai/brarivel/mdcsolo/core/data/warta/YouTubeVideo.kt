package ai.brarivel.mdcsolo.core.data.warta

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One upload of the church's YouTube channel, newest first as the server lists them.
 */
@Serializable
data class YouTubeVideo(
    @SerialName("video_id") val videoId: String,
    val title: String,
    @SerialName("published_at") val publishedAt: String? = null,
)
