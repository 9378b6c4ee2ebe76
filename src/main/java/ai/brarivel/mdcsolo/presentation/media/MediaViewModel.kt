package ai.brarivel.mdcsolo.presentation.media

import ai.brarivel.mdcsolo.core.data.warta.AudioDao
import ai.brarivel.mdcsolo.core.data.warta.EditionMetaDao
import ai.brarivel.mdcsolo.core.data.warta.VideoDao
import ai.brarivel.mdcsolo.core.data.warta.WartaSyncRepository
import ai.brarivel.mdcsolo.core.data.warta.YouTubeVideo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MediaViewModel(
    editionMetaDao: EditionMetaDao,
    videoDao: VideoDao,
    audioDao: AudioDao,
    wartaSyncRepository: WartaSyncRepository,
) : ViewModel() {

    private val youtubeVideos = MutableStateFlow<List<YouTubeVideo>>(emptyList())
    private val youtubeLoading = MutableStateFlow(true)
    private val selectedFilter = MutableStateFlow("Semua")

    init {
        // The channel's videos are fetched once per view model; when the request fails (offline)
        // the list stays empty, and the loading flag drops either way.
        viewModelScope.launch {
            try {
                youtubeVideos.value = wartaSyncRepository.getYouTubeVideos()
            } catch (_: Exception) {
            } finally {
                youtubeLoading.value = false
            }
        }
    }

    private val editionId = editionMetaDao.observeCurrent().map { it?.id }

    /**
     * Videos and audios follow the current edition; with no current edition both lists are empty.
     */
    val uiState: StateFlow<MediaUiState> = combine(
        editionId.flatMapLatest { id -> if (id != null) videoDao.observeByEdition(id) else flowOf(emptyList()) },
        editionId.flatMapLatest { id -> if (id != null) audioDao.observeByEdition(id) else flowOf(emptyList()) },
        youtubeVideos,
        youtubeLoading,
        selectedFilter,
    ) { videos, audios, youtube, loading, filter ->
        MediaUiState(videos, audios, youtube, loading, filter)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), MediaUiState())

    fun selectFilter(filter: String) {
        selectedFilter.value = filter
    }
}
