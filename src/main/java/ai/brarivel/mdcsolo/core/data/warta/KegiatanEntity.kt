package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are grouped by edition_id, which observeByEdition and deleteByEdition select on; urutan
 * sets the order within one edition.
 */
@Entity(
    tableName = "kegiatan_items"
)
/**
 * An id of 0 means not yet stored; the insert adapter lets SQLite assign the key.
 */
data class KegiatanEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "edition_id") val editionId: String,
    val nama: String,
    val tanggal: String? = null,
    val jam: String? = null,
    val lokasi: String? = null,
    val keterangan: String? = null,
    val urutan: Int = 0
)
