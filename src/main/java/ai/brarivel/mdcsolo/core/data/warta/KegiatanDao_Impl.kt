/*
 * Maps KegiatanEntity to the kegiatan_items table by binding and reading each column by hand, with
 * tanggal, jam, lokasi and keterangan as the nullable text columns. insertAll and deleteByEdition
 * each run as one write transaction through performSuspending, and observeByEdition uses
 * createFlow so the edition's list is reread and emitted again whenever kegiatan_items changes.
 * The insert adapter is built once in init and reused for every call.
 */
package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "DEPRECATION",
  "REDUNDANT_PROJECTION",
  "REMOVAL",
)
public class KegiatanDao_Impl(
  __db: RoomDatabase,
) : KegiatanDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfKegiatanEntity: EntityInsertAdapter<KegiatanEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfKegiatanEntity = object : EntityInsertAdapter<KegiatanEntity>() {
      // nullif turns a bound id of 0 into NULL, so SQLite picks a fresh rowid; a nonzero id, say
      // 12, replaces any existing row 12, because OR REPLACE deletes the old row before inserting.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `kegiatan_items` (`id`,`edition_id`,`nama`,`tanggal`,`jam`,`lokasi`,`keterangan`,`urutan`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: KegiatanEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.editionId)
        statement.bindText(3, entity.nama)
        val _tmpTanggal: String? = entity.tanggal
        // Each nullable text field binds SQL NULL rather than text when absent, so it reads back
        // as null.
        if (_tmpTanggal == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTanggal)
        }
        val _tmpJam: String? = entity.jam
        if (_tmpJam == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpJam)
        }
        val _tmpLokasi: String? = entity.lokasi
        if (_tmpLokasi == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpLokasi)
        }
        val _tmpKeterangan: String? = entity.keterangan
        if (_tmpKeterangan == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpKeterangan)
        }
        statement.bindLong(8, entity.urutan.toLong())
      }
    }
  }

  public override fun observeByEdition(editionId: String): Flow<List<KegiatanEntity>> {
    val _sql: String = "SELECT * FROM kegiatan_items WHERE edition_id = ? ORDER BY urutan ASC"
    // Any write to kegiatan_items, for any edition, reruns the query and emits a fresh list.
    return createFlow(__db, false, arrayOf("kegiatan_items")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, editionId)
        // Column positions are looked up by name once per run; getColumnIndexOrThrow throws if the
        // table lacks a column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEditionId: Int = getColumnIndexOrThrow(_stmt, "edition_id")
        val _columnIndexOfNama: Int = getColumnIndexOrThrow(_stmt, "nama")
        val _columnIndexOfTanggal: Int = getColumnIndexOrThrow(_stmt, "tanggal")
        val _columnIndexOfJam: Int = getColumnIndexOrThrow(_stmt, "jam")
        val _columnIndexOfLokasi: Int = getColumnIndexOrThrow(_stmt, "lokasi")
        val _columnIndexOfKeterangan: Int = getColumnIndexOrThrow(_stmt, "keterangan")
        val _columnIndexOfUrutan: Int = getColumnIndexOrThrow(_stmt, "urutan")
        val _result: MutableList<KegiatanEntity> = mutableListOf()
        // Rows come in urutan order, and rows sharing an urutan value come in no set order; an
        // edition with no rows emits an empty list.
        while (_stmt.step()) {
          val _item: KegiatanEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpEditionId: String
          _tmpEditionId = _stmt.getText(_columnIndexOfEditionId)
          val _tmpNama: String
          _tmpNama = _stmt.getText(_columnIndexOfNama)
          val _tmpTanggal: String?
          if (_stmt.isNull(_columnIndexOfTanggal)) {
            _tmpTanggal = null
          } else {
            _tmpTanggal = _stmt.getText(_columnIndexOfTanggal)
          }
          val _tmpJam: String?
          if (_stmt.isNull(_columnIndexOfJam)) {
            _tmpJam = null
          } else {
            _tmpJam = _stmt.getText(_columnIndexOfJam)
          }
          val _tmpLokasi: String?
          if (_stmt.isNull(_columnIndexOfLokasi)) {
            _tmpLokasi = null
          } else {
            _tmpLokasi = _stmt.getText(_columnIndexOfLokasi)
          }
          val _tmpKeterangan: String?
          if (_stmt.isNull(_columnIndexOfKeterangan)) {
            _tmpKeterangan = null
          } else {
            _tmpKeterangan = _stmt.getText(_columnIndexOfKeterangan)
          }
          val _tmpUrutan: Int
          // urutan is read as a Long and narrowed to Int.
          _tmpUrutan = _stmt.getLong(_columnIndexOfUrutan).toInt()
          _item = KegiatanEntity(_tmpId,_tmpEditionId,_tmpNama,_tmpTanggal,_tmpJam,_tmpLokasi,_tmpKeterangan,_tmpUrutan)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * All items are inserted in one transaction, so a failure partway leaves none of them; an empty
   * list writes nothing.
   */
  public override suspend fun insertAll(items: List<KegiatanEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfKegiatanEntity.insert(_connection, items)
  }

  /**
   * Deletes every row of the edition in one write transaction; an unknown edition id deletes
   * nothing.
   */
  public override suspend fun deleteByEdition(editionId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM kegiatan_items WHERE edition_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, editionId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Every column is a Long, Int or String, so no type converter is needed.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
