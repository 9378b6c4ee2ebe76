/*
 * Immutable profile state whose defaults let ProfilUiState() build without arguments.
 */
package ai.brarivel.mdcsolo.presentation.profil

data class ProfilUiState(
    val churchName: String = "GKPB MDC SOLO",
    val userName: String = "Jemaat",
    val userEmail: String = "",
    val role: String = "Jemaat"
)
