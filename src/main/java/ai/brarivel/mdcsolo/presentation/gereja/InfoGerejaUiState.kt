/*
 * Holds the default-filled state for the church info screen: organisation config, edition count,
 * member count and admin flag.
 */
package ai.brarivel.mdcsolo.presentation.gereja

import ai.brarivel.mdcsolo.core.data.warta.OrgConfigEntity

data class InfoGerejaUiState(
    val config: OrgConfigEntity = OrgConfigEntity(),
    val editionCount: Int = 0,
    val userCount: Int = 0,
    val isAdmin: Boolean = false,
)
