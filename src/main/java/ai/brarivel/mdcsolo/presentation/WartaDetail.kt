package ai.brarivel.mdcsolo.presentation

import kotlinx.serialization.Serializable

/**
 * Route to one warta; wartaId is the server id, or the local row id as text.
 */
@Serializable
data class WartaDetail(val wartaId: String)
