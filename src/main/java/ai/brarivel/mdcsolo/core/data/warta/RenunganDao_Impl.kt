/*
 * Stores and reads RenunganEntity rows in the renungan_items table of a Room database. Inserts and
 * deletes run through performSuspending as writes inside a transaction. Single and batch inserts
 * share one insert adapter that binds each entity field to a numbered parameter. Reads come back
 * as a Flow from createFlow, which watches renungan_items and runs the query again whenever that
 * table changes, turning each row back into an entity.
 */
package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "DEPRECATION",
  "REDUNDANT_PROJECTION",
  "REMOVAL",
)
public class RenunganDao_Impl(
  __db: RoomDatabase,
) : RenunganDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfRenunganEntity: EntityInsertAdapter<RenunganEntity>
  init {
    this.__db = __db
    // INSERT OR REPLACE means an entity whose nonzero id already exists overwrites the stored row
    // instead of failing with a key conflict.
    this.__insertAdapterOfRenunganEntity = object : EntityInsertAdapter<RenunganEntity>() {
      // An id of 0 becomes NULL, so SQLite assigns a new row id.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `renungan_items` (`id`,`edition_id`,`judul`,`ayat_ref`,`ayat_teks`,`isi`,`penulis`,`hari`,`tanggal`,`is_main`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      // Parameter numbers 1 to 10 follow the column order in the query. A nullable field binds SQL
      // NULL when it is absent, because binding text needs a non-null value.
      protected override fun bind(statement: SQLiteStatement, entity: RenunganEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.editionId)
        statement.bindText(3, entity.judul)
        statement.bindText(4, entity.ayatRef)
        val _tmpAyatTeks: String? = entity.ayatTeks
        if (_tmpAyatTeks == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAyatTeks)
        }
        statement.bindText(6, entity.isi)
        val _tmpPenulis: String? = entity.penulis
        if (_tmpPenulis == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPenulis)
        }
        val _tmpHari: String? = entity.hari
        if (_tmpHari == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpHari)
        }
        val _tmpTanggal: String? = entity.tanggal
        if (_tmpTanggal == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpTanggal)
        }
        // The boolean is stored as an integer, 1 for true and 0 for false, which the read side
        // turns back with a nonzero check.
        val _tmp: Int = if (entity.isMain) 1 else 0
        statement.bindLong(10, _tmp.toLong())
      }
    }
  }

  public override suspend fun insert(item: RenunganEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfRenunganEntity.insert(_connection, item)
  }

  /**
   * The whole list is written inside one transaction, so an exception partway through rolls back
   * every row of the batch. An empty list writes nothing.
   */
  public override suspend fun insertAll(items: List<RenunganEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfRenunganEntity.insert(_connection, items)
  }

  public override fun observeAllByEdition(editionId: String): Flow<List<RenunganEntity>> {
    // Main entries sort first because 1 comes before 0 in descending order, and id breaks ties.
    // For example, rows (id 5, main), (id 2, not main) and (id 3, not main) come out in the order
    // 5, 2, 3.
    val _sql: String = "SELECT * FROM renungan_items WHERE edition_id = ? ORDER BY is_main DESC, id ASC"
    // Room watches the tables named in this array. Any insert or delete on renungan_items makes
    // the flow run this block again and emit a new list.
    return createFlow(__db, false, arrayOf("renungan_items")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, editionId)
        // Columns are found by name on each run, so the mapping does not depend on the order in
        // which SELECT * returns them. A missing column throws an exception.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEditionId: Int = getColumnIndexOrThrow(_stmt, "edition_id")
        val _columnIndexOfJudul: Int = getColumnIndexOrThrow(_stmt, "judul")
        val _columnIndexOfAyatRef: Int = getColumnIndexOrThrow(_stmt, "ayat_ref")
        val _columnIndexOfAyatTeks: Int = getColumnIndexOrThrow(_stmt, "ayat_teks")
        val _columnIndexOfIsi: Int = getColumnIndexOrThrow(_stmt, "isi")
        val _columnIndexOfPenulis: Int = getColumnIndexOrThrow(_stmt, "penulis")
        val _columnIndexOfHari: Int = getColumnIndexOrThrow(_stmt, "hari")
        val _columnIndexOfTanggal: Int = getColumnIndexOrThrow(_stmt, "tanggal")
        val _columnIndexOfIsMain: Int = getColumnIndexOrThrow(_stmt, "is_main")
        val _result: MutableList<RenunganEntity> = mutableListOf()
        // Each step moves to the next row. An edition with no rows gives an empty list, not null.
        while (_stmt.step()) {
          val _item: RenunganEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpEditionId: String
          _tmpEditionId = _stmt.getText(_columnIndexOfEditionId)
          val _tmpJudul: String
          _tmpJudul = _stmt.getText(_columnIndexOfJudul)
          val _tmpAyatRef: String
          _tmpAyatRef = _stmt.getText(_columnIndexOfAyatRef)
          // Nullable columns are checked with isNull first, so SQL NULL becomes Kotlin null
          // instead of being read as text.
          val _tmpAyatTeks: String?
          if (_stmt.isNull(_columnIndexOfAyatTeks)) {
            _tmpAyatTeks = null
          } else {
            _tmpAyatTeks = _stmt.getText(_columnIndexOfAyatTeks)
          }
          val _tmpIsi: String
          _tmpIsi = _stmt.getText(_columnIndexOfIsi)
          val _tmpPenulis: String?
          if (_stmt.isNull(_columnIndexOfPenulis)) {
            _tmpPenulis = null
          } else {
            _tmpPenulis = _stmt.getText(_columnIndexOfPenulis)
          }
          val _tmpHari: String?
          if (_stmt.isNull(_columnIndexOfHari)) {
            _tmpHari = null
          } else {
            _tmpHari = _stmt.getText(_columnIndexOfHari)
          }
          val _tmpTanggal: String?
          if (_stmt.isNull(_columnIndexOfTanggal)) {
            _tmpTanggal = null
          } else {
            _tmpTanggal = _stmt.getText(_columnIndexOfTanggal)
          }
          val _tmpIsMain: Boolean
          val _tmp: Int
          // Any nonzero stored value is read as true.
          _tmp = _stmt.getLong(_columnIndexOfIsMain).toInt()
          _tmpIsMain = _tmp != 0
          _item = RenunganEntity(_tmpId,_tmpEditionId,_tmpJudul,_tmpAyatRef,_tmpAyatTeks,_tmpIsi,_tmpPenulis,_tmpHari,_tmpTanggal,_tmpIsMain)
          _result.add(_item)
        }
        _result
      } finally {
        // The finally block releases the prepared statement even when reading a row throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByEdition(editionId: String): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM renungan_items WHERE edition_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, editionId)
      // One step runs the DELETE. An edition id that matches no rows deletes nothing and raises no
      // error.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No type converters are needed, because every field maps straight to a text or integer
     * column.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
