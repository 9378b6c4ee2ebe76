package ai.brarivel.mdcsolo.core.data.warta

import kotlinx.serialization.Serializable

/**
 * The edition's offering note; bank accounts and QRIS come from the org config instead.
 */
@Serializable
data class PersembahanInfo(
    val keterangan: String? = null,
)
