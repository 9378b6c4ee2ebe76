/*
 * Room access to org_config: observe streams the row with id 1, upsert writes an entity.
 */
package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface OrgConfigDao {
    /**
     * Emits null until a row with id 1 exists, then re-emits on table changes.
     */
    @Query("SELECT * FROM org_config WHERE id = 1")
    fun observe(): Flow<OrgConfigEntity?>

    @Upsert
    suspend fun upsert(config: OrgConfigEntity)
}
