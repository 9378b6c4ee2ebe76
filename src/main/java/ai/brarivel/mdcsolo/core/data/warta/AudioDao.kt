/*
 * Stores one edition's audio list: read back as a live list ordered by urutan, inserted in bulk
 * with replacement on key clash, and removed as a whole for one edition.
 */
package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface AudioDao {
    @Query("SELECT * FROM audio_items WHERE edition_id = :editionId ORDER BY urutan ASC")
    fun observeByEdition(editionId: String): Flow<List<AudioEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<AudioEntity>)

    @Query("DELETE FROM audio_items WHERE edition_id = :editionId")
    suspend fun deleteByEdition(editionId: String)
}
