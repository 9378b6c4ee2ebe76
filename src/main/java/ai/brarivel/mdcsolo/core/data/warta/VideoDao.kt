/*
 * Room queries for each edition's video rows. The sync replaces an edition's videos by calling
 * deleteByEdition and then insertAll, and the flows re-emit after each change.
 */
package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface VideoDao {
    @Query("SELECT * FROM video_items WHERE edition_id = :editionId ORDER BY urutan ASC")
    fun observeByEdition(editionId: String): Flow<List<VideoEntity>>

    @Query("SELECT * FROM video_items WHERE id = :id")
    fun observeById(id: Long): Flow<VideoEntity?>

    /**
     * REPLACE overwrites a row that has the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<VideoEntity>)

    @Query("DELETE FROM video_items WHERE edition_id = :editionId")
    suspend fun deleteByEdition(editionId: String)
}
