/*
 * Builds the church info screen state by merging three database flows: organisation config,
 * edition count and the current user's role. Each new value from any source rebuilds the whole
 * state, but nothing is emitted until all three have produced a value. Until then, collectors see
 * the default InfoGerejaUiState. The upstream flows stay active for five seconds after the last
 * collector leaves, so a brief screen change does not restart the queries.
 */
package ai.brarivel.mdcsolo.presentation.gereja

import ai.brarivel.mdcsolo.core.data.local.model.UserDao
import ai.brarivel.mdcsolo.core.data.warta.EditionMetaDao
import ai.brarivel.mdcsolo.core.data.warta.OrgConfigDao
import ai.brarivel.mdcsolo.core.data.warta.OrgConfigEntity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class InfoGerejaViewModel(
    orgConfigDao: OrgConfigDao,
    editionMetaDao: EditionMetaDao,
    userDao: UserDao,
) : ViewModel() {

    /**
     * A null config becomes the defaults with a user count of 0. userCount comes from
     * config.memberCount, not from userDao. isAdmin is true only for the exact strings "admin" or
     * "editor".
     */
    val uiState: StateFlow<InfoGerejaUiState> = combine(
        orgConfigDao.observe(),
        editionMetaDao.observeCount(),
        userDao.observeRole(),
    ) { config, editions, role ->
        InfoGerejaUiState(
            config = config ?: OrgConfigEntity(),
            editionCount = editions,
            userCount = config?.memberCount ?: 0,
            isAdmin = role == "admin" || role == "editor",
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), InfoGerejaUiState())
}
