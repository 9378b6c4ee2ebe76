package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface IbadahDao {
    /**
     * Items of one edition sorted by urutan; items with equal urutan have no defined order.
     */
    @Query("SELECT * FROM ibadah_items WHERE edition_id = :editionId ORDER BY urutan ASC")
    fun observeByEdition(editionId: String): Flow<List<IbadahEntity>>

    /**
     * Emits null once the row is gone, for example after deleteByEdition.
     */
    @Query("SELECT * FROM ibadah_items WHERE id = :id")
    fun observeById(id: Long): Flow<IbadahEntity?>

    /**
     * Returns the row id SQLite gave the item, so its songs can point at it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: IbadahEntity): Long

    @Query("DELETE FROM ibadah_items WHERE edition_id = :editionId")
    suspend fun deleteByEdition(editionId: String)
}
