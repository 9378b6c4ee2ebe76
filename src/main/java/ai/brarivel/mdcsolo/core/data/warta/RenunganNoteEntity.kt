package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/*
 * Satu entri catatan renungan: penanda (bookmark) dan teks catatan pribadi.
 */
@Entity(tableName = "renungan_notes")
data class RenunganNoteEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "edition_id") val editionId: String,
    val judul: String,
    val tanggal: String? = null,
    @ColumnInfo(name = "is_bookmarked") val isBookmarked: Boolean = false,
    @ColumnInfo(name = "note_text") val noteText: String = "",
    @ColumnInfo(name = "updated_at") val updatedAt: Long = 0,
)
