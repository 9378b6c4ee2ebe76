package ai.brarivel.mdcsolo.core.data.warta

import kotlinx.serialization.Serializable

/**
 * One prayer request; status is free text and may be absent.
 */
@Serializable
data class DoaItem(
    val nama: String,
    val isi: String,
    val status: String? = null,
)
