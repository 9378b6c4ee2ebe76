/*
 * Shows one worship service's details in a dialog and lets the user turn a notification reminder
 * for it on or off. The dialog watches the stored reminder row through the DAO flow, and that row
 * alone decides the button's label, icon and colours. Button presses and permission grants both
 * end in toggleIbadahReminder, which writes or deletes the row and schedules or cancels the
 * notification under the service's id. Turning a reminder on asks for notification permission
 * first when it is missing, but turning one off never does.
 */
package ai.brarivel.mdcsolo.presentation.beranda

import ai.brarivel.mdcsolo.core.data.warta.IbadahEntity
import ai.brarivel.mdcsolo.core.data.warta.IbadahReminderDao
import ai.brarivel.mdcsolo.core.data.warta.IbadahReminderEntity
import ai.brarivel.mdcsolo.core.notification.NotificationScheduler
import ai.brarivel.mdcsolo.core.notification.computeTriggerTime
import ai.brarivel.mdcsolo.core.notification.rememberNotificationPermissionLauncher
import ai.brarivel.mdcsolo.presentation.edisi.SimpleDate
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.time.Clock
import kotlinx.coroutines.launch

@Composable
fun IbadahReminderDialog(
    ibadah: IbadahEntity,
    reminderDao: IbadahReminderDao,
    notificationScheduler: NotificationScheduler,
    onDismiss: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Starts as null until the DAO flow emits, so the button first shows the "off" state; a stored
    // row whose enabled flag is false also counts as off.
    val reminder by reminderDao.observeById(ibadah.id).collectAsState(null)
    val isEnabled = reminder?.enabled == true

    // Runs only after a permission request; if the user denies it, nothing is stored or scheduled
    // and the button stays as it was.
    val launcher = rememberNotificationPermissionLauncher { granted ->
        if (granted) scope.launch {
            toggleIbadahReminder(ibadah, reminderDao, notificationScheduler, isEnabled)
        }
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        shape = RoundedCornerShape(20.dp),
        title = {
            Text(ibadah.nama, fontWeight = FontWeight.Bold)
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // If SimpleDate cannot parse the ISO string, the raw string is shown instead; with
                // no date at all, the date line is left out.
                ibadah.tanggal?.let { isoDate ->
                    val label = SimpleDate.parse(isoDate)?.labelWithYear() ?: isoDate
                    Text(
                        label,
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.SemiBold,
                        color = MaterialTheme.colorScheme.primary,
                    )
                }
                Text("Pukul ${ibadah.jam}", style = MaterialTheme.typography.bodyMedium)
                ibadah.lokasi?.let {
                    Text(it, style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                // Each optional field adds its line only when present, and the spacer sits inside
                // the let, so the gap appears only together with a theme.
                ibadah.tema?.let {
                    Spacer(Modifier.height(4.dp))
                    Text("Tema: $it", style = MaterialTheme.typography.bodySmall,
                        fontWeight = FontWeight.SemiBold)
                }
                ibadah.pelayanFirman?.let {
                    Text("Pengkhotbah: $it", style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        },
        confirmButton = {
            fun toggle() {
                // Runs in the dialog's composition scope, so leaving composition can cancel it
                // mid-way; the dialog is not dismissed, and the label changes once the DAO flow
                // emits the new row.
                scope.launch {
                    toggleIbadahReminder(ibadah, reminderDao, notificationScheduler, isEnabled)
                }
            }
            Button(
                // Enabling needs notification permission first; the launcher toggles once it is granted.
                onClick = { if (!isEnabled && !launcher.isGranted) launcher.launch() else toggle() },
                shape = RoundedCornerShape(12.dp),
                colors = if (isEnabled) {
                    ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant,
                        contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                } else {
                    ButtonDefaults.buttonColors()
                },
            ) {
                Icon(
                    imageVector = if (isEnabled) Icons.Filled.Notifications else Icons.Outlined.Notifications,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
                Spacer(Modifier.width(6.dp))
                Text(if (isEnabled) "Batalkan Pengingat" else "Ingatkan Saya")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Tutup") }
        },
    )
}

/**
 * Decides from the caller's isCurrentlyEnabled snapshot, not by rereading the DAO, then acts on
 * both the stored row and the scheduled notification, keyed by the same ibadah id.
 */
internal suspend fun toggleIbadahReminder(
    ibadah: IbadahEntity,
    reminderDao: IbadahReminderDao,
    notificationScheduler: NotificationScheduler,
    isCurrentlyEnabled: Boolean,
) {
    if (isCurrentlyEnabled) {
        reminderDao.delete(ibadah.id)
        notificationScheduler.cancel(reminderId = ibadah.id)
    } else {
        // A null trigger time ends the call without writing anything, so no row is stored and the
        // button stays off.
        val triggerAtEpochMs = computeTriggerTime(ibadah.tanggal, ibadah.jam) ?: return
        val now = Clock.System.now().toEpochMilliseconds()
        // A service whose start time is now or already past gets no reminder: with trigger equal
        // to now, the check returns before the upsert, so nothing changes.
        if (triggerAtEpochMs <= now) return
        // The row is written before the notification is scheduled, and its createdAt reuses the
        // same now value used in the past-time check.
        reminderDao.upsert(
            IbadahReminderEntity(
                ibadah.id,
                createdAt = now,
            )
        )
        notificationScheduler.schedule(
            reminderId = ibadah.id,
            title = "Ibadah Segera Dimulai",
            body = "${ibadah.nama} pukul ${ibadah.jam}",
            triggerAtEpochMs = triggerAtEpochMs,
        )
    }
}
