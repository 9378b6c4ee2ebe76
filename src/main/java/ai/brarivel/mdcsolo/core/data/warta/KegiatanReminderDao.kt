/*
 * Reads, writes and removes the single reminder row of a kegiatan, keyed by the kegiatan id;
 * writes suspend, and the read is a Flow that follows later changes to the table.
 */
package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface KegiatanReminderDao {
    /**
     * Emits null while the kegiatan has no reminder row.
     */
    @Query("SELECT * FROM kegiatan_reminders WHERE kegiatan_id = :id")
    fun observeById(id: Long): Flow<KegiatanReminderEntity?>

    @Upsert
    suspend fun upsert(reminder: KegiatanReminderEntity)

    @Query("DELETE FROM kegiatan_reminders WHERE kegiatan_id = :id")
    suspend fun delete(id: Long)
}
