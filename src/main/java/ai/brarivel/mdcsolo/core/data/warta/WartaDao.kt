/*
 * Room access to the warta rows of each edition. The sync writes them by deleting an edition's
 * rows and then calling insertAll, and reads come as a flow ordered by urutan or one row at a
 * time.
 */
package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface WartaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<WartaEntity>)

    @Query("SELECT * FROM warta_items WHERE edition_id = :editionId ORDER BY urutan ASC")
    fun observeByEdition(editionId: String): Flow<List<WartaEntity>>

    /**
     * Looks up by local row id and returns null when the row is absent.
     */
    @Query("SELECT * FROM warta_items WHERE id = :id")
    suspend fun getById(id: Long): WartaEntity?

    @Query("SELECT * FROM warta_items WHERE server_id = :serverId")
    suspend fun getByServerId(serverId: String): WartaEntity?

    @Query("DELETE FROM warta_items WHERE edition_id = :editionId")
    suspend fun deleteByEdition(editionId: String)
}
