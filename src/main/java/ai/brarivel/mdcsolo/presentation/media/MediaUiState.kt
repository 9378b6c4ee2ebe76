/*
 * Immutable state for the media screen. Every field has a default, so MediaUiState() gives empty
 * lists, no loading, and the "Semua" filter.
 */
package ai.brarivel.mdcsolo.presentation.media

import ai.brarivel.mdcsolo.core.data.warta.AudioEntity
import ai.brarivel.mdcsolo.core.data.warta.VideoEntity
import ai.brarivel.mdcsolo.core.data.warta.YouTubeVideo

data class MediaUiState(
    val videos: List<VideoEntity> = emptyList(),
    val audios: List<AudioEntity> = emptyList(),
    val youtubeVideos: List<YouTubeVideo> = emptyList(),
    val youtubeLoading: Boolean = false,
    val selectedFilter: String = "Semua",
)
