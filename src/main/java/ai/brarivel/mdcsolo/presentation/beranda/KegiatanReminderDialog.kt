/*
 * Shows a dialog with one activity's details and a button that turns a reminder for it on or off.
 * The on or off state comes from the reminder DAO as a flow, so the button's label, colours and
 * icon follow the stored row rather than local state. Turning a reminder on first asks for
 * notification permission when it is missing, and continues to toggleReminder only if permission
 * is granted. Turning it off skips the permission check. toggleReminder keeps the database row and
 * the scheduled notification in step, using one derived notification id for both scheduling and
 * cancelling.
 */
package ai.brarivel.mdcsolo.presentation.beranda

import ai.brarivel.mdcsolo.core.data.warta.KegiatanEntity
import ai.brarivel.mdcsolo.core.data.warta.KegiatanReminderDao
import ai.brarivel.mdcsolo.core.data.warta.KegiatanReminderEntity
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
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlin.time.Clock

import kotlinx.coroutines.launch

/**
 * Renders the dialog for one kegiatan. onDismiss runs on an outside dismiss request and on the
 * Tutup button only. Toggling does not close the dialog, so the button flips in place once the DAO
 * emits the changed row.
 */
@Composable
fun KegiatanReminderDialog(
    kegiatan: KegiatanEntity,
    reminderDao: KegiatanReminderDao,
    notificationScheduler: NotificationScheduler,
    onDismiss: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Starts as null before the first emission, so isEnabled reads false and the button offers to
    // enable until the stored state arrives.
    val reminder by reminderDao.observeById(kegiatan.id).collectAsState(initial = null)
    val isEnabled = reminder?.enabled == true

    // Keyed on isEnabled so the callback held by the permission launcher toggles from the current
    // state rather than a stale one. A denied result does nothing.
    val onPermissionGranted = remember(kegiatan, scope, reminderDao, notificationScheduler, isEnabled) {
        { granted: Boolean ->
            if (granted) scope.launch {
                toggleReminder(kegiatan, reminderDao, notificationScheduler, isEnabled)
            }
        }
    }
    val notifPermission = rememberNotificationPermissionLauncher(onPermissionGranted)

    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                text = kegiatan.nama,
                fontWeight = FontWeight.Bold,
            )
        },
        text = {
            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // A date that SimpleDate cannot parse is shown as the raw string instead of being
                // hidden.
                kegiatan.tanggal?.let { raw ->
                    val label = SimpleDate.parse(raw)?.labelWithYear() ?: raw
                    Text(
                        text = label,
                        fontWeight = FontWeight.SemiBold,
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // Each missing optional field is skipped entirely, so no empty rows or bare
                // "Pukul" label appear.
                kegiatan.jam?.let { jam ->
                    Text(
                        text = "Pukul $jam",
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                kegiatan.lokasi?.let { loc ->
                    Text(
                        text = loc,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                // The extra spacer sets the description apart from the date, time and location
                // lines above it.
                kegiatan.keterangan?.let { ket ->
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = ket,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        lineHeight = 18.sp,
                    )
                }
            }
        },
        confirmButton = {
            Button(
                onClick = {
                    val needsPermission = !isEnabled && !notifPermission.isGranted
                    if (needsPermission) notifPermission.launch()
                    else scope.launch { toggleReminder(kegiatan, reminderDao, notificationScheduler, isEnabled) }
                },
                shape = RoundedCornerShape(12.dp),
                colors = if (isEnabled) {
                    // Muted colours mark the cancel action, while the default colours mark
                    // enabling.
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
            TextButton(onClick = onDismiss) {
                Text("Tutup")
            }
        },
        shape = RoundedCornerShape(20.dp),
    )
}

/**
 * Applies the opposite of isCurrentlyEnabled, the value captured when the click or permission
 * callback was created. It does not re-read the DAO before acting.
 */
private suspend fun toggleReminder(
    kegiatan: KegiatanEntity,
    reminderDao: KegiatanReminderDao,
    notificationScheduler: NotificationScheduler,
    isCurrentlyEnabled: Boolean,
) {
    // The same offset id is used for schedule and cancel, so both depend on this one line. For
    // example, kegiatan id 7 maps to notification id 100007.
    val nid = kegiatan.id + 100_000
    if (isCurrentlyEnabled) {
        // Disabling removes the row and cancels the alarm even if enabling earlier returned early
        // and nothing was scheduled.
        reminderDao.delete(kegiatan.id)
        notificationScheduler.cancel(nid)
    } else {
        // Enabling silently does nothing when the activity has no time, no computable trigger, or
        // a trigger at or before now. In those cases no row is written and the button stays on
        // "Ingatkan Saya".
        val jam = kegiatan.jam ?: return
        val triggerTime = computeTriggerTime(kegiatan.tanggal, jam) ?: return
        val now = Clock.System.now().toEpochMilliseconds()
        if (triggerTime <= now) return
        // The row is written before the alarm is scheduled. The observed flow then emits it, and
        // the dialog re-renders from that.
        reminderDao.upsert(
            KegiatanReminderEntity(
                kegiatanId = kegiatan.id,
                createdAt = now,
            )
        )
        notificationScheduler.schedule(
            reminderId = nid,
            title = "Kegiatan Segera Dimulai",
            body = "${kegiatan.nama} pukul $jam",
            triggerAtEpochMs = triggerTime,
        )
    }
}
