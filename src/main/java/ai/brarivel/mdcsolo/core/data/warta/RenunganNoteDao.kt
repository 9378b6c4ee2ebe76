/*
 * Room access to per-id renungan notes and bookmarks: one upsert and one delete, plus flows that
 * re-emit after every change to renungan_notes, with the lists newest updated_at first.
 */
package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface RenunganNoteDao {
    @Upsert
    suspend fun upsert(entity: RenunganNoteEntity)

    @Query("SELECT * FROM renungan_notes WHERE id = :id")
    fun observeById(id: String): Flow<RenunganNoteEntity?>

    @Query("SELECT * FROM renungan_notes WHERE is_bookmarked = 1 ORDER BY updated_at DESC")
    fun observeAllBookmarks(): Flow<List<RenunganNoteEntity>>

    /**
     * Rows whose note_text is empty are left out.
     */
    @Query("SELECT * FROM renungan_notes WHERE note_text != '' ORDER BY updated_at DESC")
    fun observeAllNotes(): Flow<List<RenunganNoteEntity>>

    @Query("DELETE FROM renungan_notes WHERE id = :id")
    suspend fun delete(id: String)
}
