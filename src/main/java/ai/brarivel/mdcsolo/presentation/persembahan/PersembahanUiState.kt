package ai.brarivel.mdcsolo.presentation.persembahan

/**
 * Defaults show no accounts and no QRIS image until the org config arrives.
 */
data class PersembahanUiState(
    val bankAccounts: List<BankAccount> = emptyList(),
    val qrisUrl: String? = null,
)
