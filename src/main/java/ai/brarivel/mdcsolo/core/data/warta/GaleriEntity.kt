package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * judul, url and tipe are non-null here, matching GaleriItem where every field is required.
 */
@Entity(
    tableName = "galeri_items"
)
/**
 * An id of 0 means not yet stored; the insert adapter lets SQLite assign the key.
 */
data class GaleriEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "edition_id") val editionId: String,
    val judul: String,
    val url: String,
    val tipe: String,
    val urutan: Int = 0
)
