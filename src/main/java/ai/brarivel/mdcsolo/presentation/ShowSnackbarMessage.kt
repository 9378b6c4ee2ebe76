package ai.brarivel.mdcsolo.presentation

import androidx.compose.material3.SnackbarHostState

/**
 * Shows a text-only snackbar, suspending until it is dismissed or times out.
 */
suspend fun showSnackbarMessage(snackbarHostState: SnackbarHostState, msg: String) {
    snackbarHostState.showSnackbar(msg)
}
