/*
 * Stores an edition's renungan rows, replacing any row whose key clashes, reads them back as a
 * Flow and clears them by edition.
 */
package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface RenunganDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: RenunganEntity)

    /**
     * The whole list goes in one call, each row replacing a stored row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<RenunganEntity>)

    /**
     * The main renungan first, then the daily ones in stored order.
     */
    @Query("SELECT * FROM renungan_items WHERE edition_id = :editionId ORDER BY is_main DESC, id ASC")
    fun observeAllByEdition(editionId: String): Flow<List<RenunganEntity>>

    /**
     * Removes every renungan of the edition; an unknown edition id removes nothing.
     */
    @Query("DELETE FROM renungan_items WHERE edition_id = :editionId")
    suspend fun deleteByEdition(editionId: String)
}
