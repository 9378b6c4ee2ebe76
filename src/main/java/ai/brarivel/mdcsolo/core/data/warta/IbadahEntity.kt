package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each row belongs to one edition through edition_id, and urutan sets its place among that
 * edition's services, 0 when not given. Songs in lagu_items refer to a service by this row id, so
 * the id must exist before its songs are stored.
 */
@Entity(
    tableName = "ibadah_items"
)
/**
 * An id of 0 means not yet stored; the insert adapter lets SQLite assign the key. A null tanggal
 * means the service falls on the edition date.
 */
data class IbadahEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "edition_id") val editionId: String,
    val nama: String,
    val jam: String,
    val tanggal: String? = null,
    val lokasi: String? = null,
    val tema: String? = null,
    @ColumnInfo(name = "pelayan_firman") val pelayanFirman: String? = null,
    val koordinator: String? = null,
    val liturgi: String? = null,
    @ColumnInfo(name = "pelantun_mazmur_label") val pelantunMazmurLabel: String? = null,
    @ColumnInfo(name = "pelantun_mazmur") val pelantunMazmur: String? = null,
    @ColumnInfo(name = "bacaan_alkitab") val bacaanAlkitab: String? = null,
    @ColumnInfo(name = "majelis_bertugas") val majelisBertugas: String? = null,
    val prokantor: String? = null,
    val pemusik: String? = null,
    val multimedia: String? = null,
    @ColumnInfo(name = "youtube_url") val youtubeUrl: String? = null,
    val kategori: String? = null,
    val urutan: Int = 0
)
