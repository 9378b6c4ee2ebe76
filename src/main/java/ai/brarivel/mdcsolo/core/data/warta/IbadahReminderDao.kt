/*
 * Reads, writes and removes the single reminder row of an ibadah, keyed by the ibadah id; writes
 * suspend, and the read is a Flow that follows later changes to the table.
 */
package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface IbadahReminderDao {
    /**
     * Emits null while the ibadah has no reminder row.
     */
    @Query("SELECT * FROM ibadah_reminders WHERE ibadah_id = :id")
    fun observeById(id: Long): Flow<IbadahReminderEntity?>

    @Upsert
    suspend fun upsert(reminder: IbadahReminderEntity)

    @Query("DELETE FROM ibadah_reminders WHERE ibadah_id = :id")
    suspend fun delete(id: Long)
}
