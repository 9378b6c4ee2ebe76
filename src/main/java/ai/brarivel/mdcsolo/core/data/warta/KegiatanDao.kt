/*
 * Stores an edition's kegiatan rows: inserts replace on a clashing id, the read follows the
 * edition's rows in urutan order as a Flow, and deletion clears a whole edition at once.
 */
package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface KegiatanDao {
    @Query("SELECT * FROM kegiatan_items WHERE edition_id = :editionId ORDER BY urutan ASC")
    fun observeByEdition(editionId: String): Flow<List<KegiatanEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<KegiatanEntity>)

    @Query("DELETE FROM kegiatan_items WHERE edition_id = :editionId")
    suspend fun deleteByEdition(editionId: String)
}
