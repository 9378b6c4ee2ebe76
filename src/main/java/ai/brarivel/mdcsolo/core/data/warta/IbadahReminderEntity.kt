package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The key is the ibadah row id, so an ibadah stored again under a new id no longer matches this
 * reminder.
 */
@Entity(
    tableName = "ibadah_reminders"
)
/**
 * One reminder per ibadah, keyed by the ibadah id; a stored row counts as on unless enabled is
 * set false.
 */
data class IbadahReminderEntity(
    @PrimaryKey @ColumnInfo(name = "ibadah_id") val ibadahId: Long,
    val enabled: Boolean = true,
    @ColumnInfo(name = "created_at") val createdAt: Long = 0
)
