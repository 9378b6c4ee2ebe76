package ai.brarivel.mdcsolo.presentation.persembahan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One entry of the org config's bankAccounts JSON list.
 */
@Serializable
data class BankAccount(
    val bank: String,
    val nomor: String,
    @SerialName("atas_nama") val atasNama: String,
)
