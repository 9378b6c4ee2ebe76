package ai.brarivel.mdcsolo.presentation.onboarding

import ai.brarivel.mdcsolo.core.data.warta.OrgConfigDao
import ai.brarivel.mdcsolo.core.data.warta.OrgConfigEntity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The org config, null until it is loaded or when none has been synced yet.
 */
class OnboardingViewModel(orgConfigDao: OrgConfigDao) : ViewModel() {
    val config: StateFlow<OrgConfigEntity?> = orgConfigDao.observe()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
}
