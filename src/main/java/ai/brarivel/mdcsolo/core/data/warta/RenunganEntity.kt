/*
 * Describes one row of renungan_items. ColumnInfo gives the camel-case properties their column
 * names, and an id left at its default of 0 lets the database generate the key.
 */
package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "renungan_items"
)
data class RenunganEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "edition_id") val editionId: String,
    val judul: String,
    @ColumnInfo(name = "ayat_ref") val ayatRef: String,
    @ColumnInfo(name = "ayat_teks") val ayatTeks: String? = null,
    val isi: String,
    val penulis: String? = null,
    val hari: String? = null,
    val tanggal: String? = null,
    @ColumnInfo(name = "is_main") val isMain: Boolean = true
)
