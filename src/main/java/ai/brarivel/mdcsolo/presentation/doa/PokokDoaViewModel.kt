package ai.brarivel.mdcsolo.presentation.doa

import ai.brarivel.mdcsolo.core.data.warta.DoaDao
import ai.brarivel.mdcsolo.core.data.warta.DoaEntity
import ai.brarivel.mdcsolo.core.data.warta.EditionMetaDao
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

class PokokDoaViewModel(
    editionMetaDao: EditionMetaDao,
    doaDao: DoaDao,
) : ViewModel() {

    /**
     * Prayer points of the current edition; empty while no edition is current.
     */
    val doaList: StateFlow<List<DoaEntity>> = editionMetaDao.observeCurrent()
        .flatMapLatest { edition ->
            if (edition != null) doaDao.observeByEdition(edition.id) else flowOf(emptyList())
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
}
