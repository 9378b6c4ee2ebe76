package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface EditionMetaDao {
    /**
     * The newest edition flagged current; emits null until a sync has stored one.
     */
    @Query("SELECT * FROM edition_meta WHERE is_current = 1 ORDER BY edition_date DESC LIMIT 1")
    fun observeCurrent(): Flow<EditionMetaEntity?>

    /**
     * Counts only published editions, so it matches the length of the list observeAll emits.
     */
    @Query("SELECT COUNT(*) FROM edition_meta WHERE is_published = 1")
    fun observeCount(): Flow<Int>

    /**
     * Published editions, newest first; an unpublished one is stored without its content.
     */
    @Query("SELECT * FROM edition_meta WHERE is_published = 1 ORDER BY edition_date DESC")
    fun observeAll(): Flow<List<EditionMetaEntity>>

    /**
     * Looks up by id regardless of is_published or is_current; emits null when no row has that id.
     */
    @Query("SELECT * FROM edition_meta WHERE id = :id")
    fun observeById(id: String): Flow<EditionMetaEntity?>

    @Upsert
    suspend fun upsertAll(items: List<EditionMetaEntity>)
}
