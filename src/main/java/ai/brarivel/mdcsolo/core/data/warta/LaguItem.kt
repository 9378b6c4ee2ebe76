/*
 * Serializable lagu entry whose fields all have defaults, so absent keys still decode; nadaDasar
 * maps to the nada_dasar key.
 */
package ai.brarivel.mdcsolo.core.data.warta

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LaguItem(
    val nomor: String? = null,
    val judul: String = "",
    val buku: String? = null,
    val ayat: String? = null,
    @SerialName("nada_dasar") val nadaDasar: String? = null,
)
