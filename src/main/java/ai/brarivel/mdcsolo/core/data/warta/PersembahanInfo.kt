package ai.brarivel.mdcsolo.core.data.warta

import kotlinx.serialization.Serializable

/**
 * The edition's offering section; nothing of it is read, as bank accounts and QRIS come from the
 * org config.
 */
@Serializable
class PersembahanInfo
