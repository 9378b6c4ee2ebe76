/*
 * Declares writes for galeri_items: a batch insert replacing rows whose keys clash, and deleting
 * every row of one edition.
 */
package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface GaleriDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<GaleriEntity>)

    @Query("DELETE FROM galeri_items WHERE edition_id = :editionId")
    suspend fun deleteByEdition(editionId: String)
}
