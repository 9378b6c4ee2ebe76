/*
 * Stores the songs of each service: inserts replace on a clashing id, reads follow one service's
 * songs as a Flow, and deletion clears the songs of a whole edition. Reads and deletes thus key on
 * different columns.
 */
package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface LaguDao {
    /**
     * The songs of one service, in order.
     */
    @Query("SELECT * FROM lagu_items WHERE ibadah_id = :ibadahId ORDER BY urutan ASC")
    fun observeByIbadah(ibadahId: Long): Flow<List<LaguEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<LaguEntity>)

    @Query("DELETE FROM lagu_items WHERE edition_id = :editionId")
    suspend fun deleteByEdition(editionId: String)
}
