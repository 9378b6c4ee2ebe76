package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The key is the kegiatan row id, so a kegiatan stored again under a new id no longer matches this
 * reminder.
 */
@Entity(
    tableName = "kegiatan_reminders"
)
/**
 * One reminder per kegiatan, keyed by the kegiatan id; a stored row counts as on unless enabled is
 * set false.
 */
data class KegiatanReminderEntity(
    @PrimaryKey @ColumnInfo(name = "kegiatan_id") val kegiatanId: Long,
    val enabled: Boolean = true,
    @ColumnInfo(name = "created_at") val createdAt: Long = 0
)
