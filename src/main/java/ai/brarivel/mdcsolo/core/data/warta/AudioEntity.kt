package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "audio_items"
)
/**
 * An id of 0 means not yet stored; the insert adapter lets SQLite assign the key.
 */
data class AudioEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "edition_id") val editionId: String,
    val judul: String,
    val pembicara: String? = null,
    val durasi: String? = null,
    val url: String? = null,
    val tanggal: String? = null,
    val urutan: Int = 0
)
