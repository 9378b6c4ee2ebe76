/*
 * Renders the user's profile from the view model's uiState and sends navigation and logout out
 * through the caller's callbacks. For admin roles it adds a content-management row: tapping it
 * asks the view model for a handoff code, then passes the code to onNavigateToAdmin or shows the
 * error in a dialog kept in local state. Deleting the account takes three steps. A local flag
 * opens a confirmation dialog. Confirming calls deleteAccount with a completion lambda that closes
 * the dialog and calls onLogout. The view model's isDeleting and deleteError flows lock the
 * buttons and drive a separate error dialog, which clears through clearDeleteError.
 */
package ai.brarivel.mdcsolo.presentation.profil

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.action_cancel
import ai.brarivel.mdcsolo.action_delete
import ai.brarivel.mdcsolo.action_delete_account
import ai.brarivel.mdcsolo.back
import ai.brarivel.mdcsolo.log_out_from_account
import ai.brarivel.mdcsolo.tab_home
import ai.brarivel.mdcsolo.core.di.appVersion
import ai.brarivel.mdcsolo.ui.atoms.AppAvatar
import ai.brarivel.mdcsolo.ui.atoms.SectionLabel
import ai.brarivel.mdcsolo.ui.atoms.SettingsRow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AdminPanelSettings
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.VpnKey
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * Profile screen: gradient hero with avatar, name, email and role chip,
 * settings rows, and log-out / delete-account actions.
 */
@Composable
fun ProfilSayaScreen(
    viewModel: ProfilSayaViewModel = koinViewModel(),
    onNavigate: (String) -> Unit = {},
    onBack: () -> Unit = {},
    onLogout: () -> Unit = {},
    onNavigateToAdmin: (handoffCode: String) -> Unit = {},
) {
    // collectAsState recomposes the screen on every uiState emission, and all hero and row text
    // reads from this one snapshot.
    val state    by viewModel.uiState.collectAsState()
    // The scroll state is remembered, so the position survives recomposition. Because
    // verticalScroll sits on the outer column, the hero and all rows scroll together.
    val scroll = rememberScrollState()

    Column(
        Modifier.fillMaxSize().verticalScroll(scroll).background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Gradient hero
        Box(
            Modifier.fillMaxWidth()
                .background(Brush.verticalGradient(
                    listOf(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.primary.copy(alpha = 0.9f)),
                ))
                .padding(horizontal = 18.dp, vertical = 20.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Decorative circle
            Box(Modifier.size(120.dp).offset(80.dp, (-30).dp).clip(CircleShape)
                .background(Color.White.copy(alpha = 0.05f)).align(Alignment.TopEnd),
            )
            // This back link is pinned to the hero's top-start corner and lifted 8dp into the
            // hero's vertical padding. clickable comes before padding, so the end and bottom
            // padding also count as touch area.
            Row(
                Modifier.align(Alignment.TopStart)
                    .offset(0.dp, (-8).dp).clickable { onBack() }
                    .padding(end = 8.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(Res.string.back), modifier = Modifier.size(18.dp), tint = Color.White.copy(alpha = 0.7f))
                Spacer(Modifier.width(6.dp))
                Text(stringResource(Res.string.tab_home), color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f), style = MaterialTheme.typography.bodySmall)
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // take(2) yields the first two characters as initials, so "Budi" gives "Bu". A
                // one-character name gives one character, and an empty name gives an empty string.
                AppAvatar(state.userName.take(2), size = 64.dp, background = Color.White.copy(alpha = 0.2f), contentColor = Color.White)
                Spacer(Modifier.height(10.dp))
                Text(state.userName, color = MaterialTheme.colorScheme.onPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                // ifEmpty replaces the email only when it is exactly empty, so a blank string of
                // spaces is shown as is.
                Text(state.userEmail.ifEmpty { "Belum login" }, color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.7f), style = MaterialTheme.typography.bodySmall)
                Spacer(Modifier.height(8.dp))
                // A 100dp corner radius is larger than half the chip's height, so the surface
                // renders as a pill.
                Surface(shape = RoundedCornerShape(100.dp), color = Color.White.copy(alpha = 0.15f)) {
                    // Role and church name are joined with a middle dot, so the separator still
                    // appears when either value is empty.
                    Text(
                        "${state.role} · ${state.churchName}",
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                        color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.85f),
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }

        SectionLabel("Peran Saya")
        // The empty trailing lambda makes the row tappable but gives it no action.
        SettingsRow(Icons.Default.VpnKey, "Peran Saya", state.role) { }

        // Kelola Konten — only shown for admin / superadmin
        val isAdmin = state.role.equals("admin", ignoreCase = true) ||
                      state.role.equals("superadmin", ignoreCase = true)
        // The role is compared case-insensitively against two literals, so "Admin" or "SUPERADMIN"
        // pass and any other value hides the whole section.
        if (isAdmin) {
            // This flow is collected only inside the admin branch, so non-admin screens never
            // subscribe to it.
            val isHandoffLoading by viewModel.isHandoffLoading.collectAsState()
            // handoffError lives in remember state rather than the view model, so it resets if
            // this branch leaves composition, for example after a role change.
            var handoffError by remember { mutableStateOf<String?>(null) }
            SettingsRow(
                icon = Icons.Default.AdminPanelSettings,
                title = "Kelola Konten",
                value = if (isHandoffLoading) "Memuat..." else "Buka warta-admin",
                onClick = {
                    if (!isHandoffLoading) {
                        // The isHandoffLoading guard ignores repeat taps while a request is in
                        // flight. onSuccess forwards the code to the caller, and onError stores
                        // the message, which opens the dialog below.
                        viewModel.requestHandoffCode(
                            onSuccess = { code -> onNavigateToAdmin(code) },
                            onError = { err -> handoffError = err },
                        )
                    }
                },
            )
            // The dialog stays up for as long as a message is stored.
            if (handoffError != null) {
                // Both dismissal and OK set handoffError back to null, which removes the dialog on
                // the next recomposition.
                AlertDialog(
                    onDismissRequest = { handoffError = null },
                    confirmButton = { TextButton(onClick = { handoffError = null }) { Text("OK") } },
                    title = { Text("Kelola Konten") },
                    text = { Text(handoffError ?: "") },
                )
            }
        }

        SectionLabel("Tentang")
        // appVersion comes from the core.di package and is interpolated into the row's value.
        SettingsRow(Icons.Default.Info, "Tentang Aplikasi", "Versi $appVersion") { }

        Spacer(Modifier.height(16.dp))
        // Logging out calls the caller's onLogout directly, with no confirmation step.
        Text(
            text  = stringResource(Res.string.log_out_from_account),
            modifier = Modifier.fillMaxWidth().clickable(onClick = onLogout).padding(vertical = 16.dp),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        // Delete progress and error come from the view model, unlike the dialog visibility flag
        // below, which is local to this composition.
        val isDeleting  by viewModel.isDeleting.collectAsState()
        val deleteError by viewModel.deleteError.collectAsState()
        // Tapping the delete text only sets this flag. No deletion starts until the dialog's
        // confirm button is pressed.
        var showDeleteDialog by remember { mutableStateOf(false) }
        Text(
            text  = stringResource(Res.string.action_delete_account),
            modifier = Modifier.fillMaxWidth().clickable { showDeleteDialog = true }.padding(vertical = 16.dp),
            color = MaterialTheme.colorScheme.error,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(32.dp))

        // Delete account confirmation dialog
        if (showDeleteDialog) {
            // While isDeleting is true, back presses and outside taps are ignored, so the dialog
            // cannot be dismissed mid-request.
            AlertDialog(
                onDismissRequest = { if (!isDeleting) showDeleteDialog = false },
                title            = { Text("Hapus Akun") },
                text             = { Text("Semua data personal akan dihapus. Tindakan ini tidak bisa dibatalkan.") },
                confirmButton    = {
                    TextButton(
                        onClick = {
                            viewModel.deleteAccount {
                                // The dialog closes and onLogout fires only inside the lambda
                                // handed to deleteAccount, so the screen leaves only when the view
                                // model invokes that callback.
                                showDeleteDialog = false
                                onLogout()
                            }
                        },
                        enabled = !isDeleting,
                    ) {
                        // During deletion a small spinner replaces the label, and enabled =
                        // !isDeleting blocks a second submit.
                        if (isDeleting) {
                            CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                        } else {
                            Text(stringResource(Res.string.action_delete), color = MaterialTheme.colorScheme.error)
                        }
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showDeleteDialog = false }, enabled = !isDeleting) {
                        // Cancel is also disabled while deleting, so the dialog cannot be closed
                        // mid-request.
                        Text(stringResource(Res.string.action_cancel))
                    }
                },
            )
        }

        // Delete error dialog
        if (deleteError != null) {
            // The error dialog appears whenever deleteError is non-null. Both dismissal paths go
            // through clearDeleteError because the view model owns that value.
            AlertDialog(
                onDismissRequest = { viewModel.clearDeleteError() },
                title            = { Text("Gagal Menghapus Akun") },
                text             = { Text(deleteError ?: "") },
                confirmButton    = { TextButton(onClick = { viewModel.clearDeleteError() }) { Text("OK") } },
            )
        }
    }
}
