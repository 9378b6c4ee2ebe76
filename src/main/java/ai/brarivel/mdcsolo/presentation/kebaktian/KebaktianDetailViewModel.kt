package ai.brarivel.mdcsolo.presentation.kebaktian

import ai.brarivel.mdcsolo.core.data.warta.IbadahDao
import ai.brarivel.mdcsolo.core.data.warta.IbadahEntity
import ai.brarivel.mdcsolo.core.data.warta.LaguDao
import ai.brarivel.mdcsolo.core.data.warta.LaguEntity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Observes one service and its songs; ibadah stays null until the row is read, or when there is
 * no such service.
 */
class KebaktianDetailViewModel(
    ibadahId: Long,
    ibadahDao: IbadahDao,
    laguDao: LaguDao,
) : ViewModel() {
    val ibadah: StateFlow<IbadahEntity?> = ibadahDao.observeById(ibadahId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val lagu: StateFlow<List<LaguEntity>> = laguDao.observeByIbadah(ibadahId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
}
