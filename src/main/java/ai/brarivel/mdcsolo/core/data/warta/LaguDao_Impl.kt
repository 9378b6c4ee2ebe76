/*
 * Maps LaguEntity to lagu_items by binding and reading each column by hand; edition_id and judul
 * are required text, ibadah_id is a nullable integer and the rest are nullable text. Rows are
 * written and deleted by edition through performSuspending write transactions, but read back by
 * ibadah through createFlow, which reruns the query whenever lagu_items changes. The insert
 * adapter is built once in init and reused for every insertAll.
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
public class LaguDao_Impl(
  __db: RoomDatabase,
) : LaguDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfLaguEntity: EntityInsertAdapter<LaguEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfLaguEntity = object : EntityInsertAdapter<LaguEntity>() {
      // nullif turns a bound id of 0 into NULL, so SQLite picks a fresh rowid; a nonzero id, say
      // 30, replaces any existing row 30, because OR REPLACE deletes the old row before inserting.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `lagu_items` (`id`,`edition_id`,`ibadah_id`,`nomor`,`judul`,`buku`,`ayat`,`nada_dasar`,`urutan`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LaguEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.editionId)
        val _tmpIbadahId: Long? = entity.ibadahId
        // A song without an ibadah_id is stored with NULL there; observeByIbadah compares with =,
        // which never matches NULL, so such a song is read back for no service.
        if (_tmpIbadahId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpIbadahId)
        }
        val _tmpNomor: String? = entity.nomor
        if (_tmpNomor == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpNomor)
        }
        statement.bindText(5, entity.judul)
        val _tmpBuku: String? = entity.buku
        if (_tmpBuku == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpBuku)
        }
        val _tmpAyat: String? = entity.ayat
        if (_tmpAyat == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAyat)
        }
        val _tmpNadaDasar: String? = entity.nadaDasar
        if (_tmpNadaDasar == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpNadaDasar)
        }
        statement.bindLong(9, entity.urutan.toLong())
      }
    }
  }

  public override fun observeByIbadah(ibadahId: Long): Flow<List<LaguEntity>> {
    val _sql: String = "SELECT * FROM lagu_items WHERE ibadah_id = ? ORDER BY urutan ASC"
    // Watches only lagu_items; a change to any edition's songs reruns the query.
    return createFlow(__db, false, arrayOf("lagu_items")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, ibadahId)
        // Column positions are looked up by name once per run; getColumnIndexOrThrow throws if the
        // table lacks a column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEditionId: Int = getColumnIndexOrThrow(_stmt, "edition_id")
        val _columnIndexOfIbadahId: Int = getColumnIndexOrThrow(_stmt, "ibadah_id")
        val _columnIndexOfNomor: Int = getColumnIndexOrThrow(_stmt, "nomor")
        val _columnIndexOfJudul: Int = getColumnIndexOrThrow(_stmt, "judul")
        val _columnIndexOfBuku: Int = getColumnIndexOrThrow(_stmt, "buku")
        val _columnIndexOfAyat: Int = getColumnIndexOrThrow(_stmt, "ayat")
        val _columnIndexOfNadaDasar: Int = getColumnIndexOrThrow(_stmt, "nada_dasar")
        val _columnIndexOfUrutan: Int = getColumnIndexOrThrow(_stmt, "urutan")
        val _result: MutableList<LaguEntity> = mutableListOf()
        // Songs come in urutan order, and ties come in no set order; a service with no songs emits
        // an empty list.
        while (_stmt.step()) {
          val _item: LaguEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpEditionId: String
          _tmpEditionId = _stmt.getText(_columnIndexOfEditionId)
          val _tmpIbadahId: Long?
          if (_stmt.isNull(_columnIndexOfIbadahId)) {
            _tmpIbadahId = null
          } else {
            _tmpIbadahId = _stmt.getLong(_columnIndexOfIbadahId)
          }
          val _tmpNomor: String?
          if (_stmt.isNull(_columnIndexOfNomor)) {
            _tmpNomor = null
          } else {
            _tmpNomor = _stmt.getText(_columnIndexOfNomor)
          }
          val _tmpJudul: String
          _tmpJudul = _stmt.getText(_columnIndexOfJudul)
          val _tmpBuku: String?
          if (_stmt.isNull(_columnIndexOfBuku)) {
            _tmpBuku = null
          } else {
            _tmpBuku = _stmt.getText(_columnIndexOfBuku)
          }
          val _tmpAyat: String?
          if (_stmt.isNull(_columnIndexOfAyat)) {
            _tmpAyat = null
          } else {
            _tmpAyat = _stmt.getText(_columnIndexOfAyat)
          }
          val _tmpNadaDasar: String?
          if (_stmt.isNull(_columnIndexOfNadaDasar)) {
            _tmpNadaDasar = null
          } else {
            _tmpNadaDasar = _stmt.getText(_columnIndexOfNadaDasar)
          }
          val _tmpUrutan: Int
          // urutan is read as a Long and narrowed to Int.
          _tmpUrutan = _stmt.getLong(_columnIndexOfUrutan).toInt()
          _item = LaguEntity(_tmpId,_tmpEditionId,_tmpIbadahId,_tmpNomor,_tmpJudul,_tmpBuku,_tmpAyat,_tmpNadaDasar,_tmpUrutan)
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
  public override suspend fun insertAll(items: List<LaguEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfLaguEntity.insert(_connection, items)
  }

  /**
   * Clears songs by edition_id, not by ibadah_id, so every service of the edition loses its songs
   * at once; an edition with no songs deletes nothing.
   */
  public override suspend fun deleteByEdition(editionId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM lagu_items WHERE edition_id = ?"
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
