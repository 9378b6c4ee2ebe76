/*
 * Routes incoming push messages to screens or to an in-app snackbar, based on the message's data
 * map. Each message is handled once in emit. Most types navigate directly. The edition-update type
 * instead launches into the supplied scope, so collection is not held up while its snackbar waits
 * for a tap.
 */
package ai.brarivel.mdcsolo.presentation

import ai.brarivel.mdcsolo.core.data.notifications.PushMessage
import ai.brarivel.mdcsolo.presentation.navigation.AppRoutes

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.navigation.NavHostController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class WartaPushCollector(
    private val navController: NavHostController,
    private val coroutineScope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : FlowCollector<PushMessage> {

    override suspend fun emit(message: PushMessage) {
        // Type values that are not recognised, or missing, fall through without any effect.
        when (message.data["type"]) {
            "kebaktian" -> {
                // A missing or non-numeric id, such as "abc", skips navigation entirely.
                message.data["id"]?.toLongOrNull()?.let { id ->
                    navController.navigate(AppRoutes.KebaktianDetailRoute(id)) {
                        launchSingleTop = true
                    }
                }
            }
            "renungan" -> navController.navigate(AppRoutes.RenunganRoute()) { launchSingleTop = true }
            "profile"  -> navController.navigate(AppRoutes.ProfilSayaRoute) { launchSingleTop = true }
            "warta_edition_update" -> coroutineScope.launch {
                // Dismissing the current snackbar first lets this one appear immediately instead
                // of queueing behind it.
                snackbarHostState.currentSnackbarData?.dismiss()
                val result = snackbarHostState.showSnackbar(
                    message = message.title ?: "Edisi Warta terbaru telah diterbitkan!",
                    actionLabel = "Lihat",
                    withDismissAction = true,
                    duration = SnackbarDuration.Long,
                )
                // Only a tap on Lihat navigates; dismissal or timeout does nothing.
                if (result == SnackbarResult.ActionPerformed) {
                    navController.navigate(AppRoutes.BerandaRoute) { launchSingleTop = true }
                }
            }
            "edisi" -> message.data["id"]?.let { id ->
                navController.navigate(AppRoutes.EdisiDetailRoute(id)) { launchSingleTop = true }
            }
        }
    }
}
