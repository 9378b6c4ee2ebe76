/*
 * Implements DoaDao on SQLite statements for the doa_items table. observeByEdition returns a Room
 * flow watching that table, so insertAll and deleteByEdition, which both write in a transaction
 * through performSuspending, make it query again. Invalidation is per table, so writes for any
 * edition trigger a new emission. Prepared statements are closed in finally blocks whether or not
 * the work throws.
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
public class DoaDao_Impl(
  __db: RoomDatabase,
) : DoaDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDoaEntity: EntityInsertAdapter<DoaEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfDoaEntity = object : EntityInsertAdapter<DoaEntity>() {
      // nullif(?, 0) binds an id of 0 as NULL, so SQLite assigns the key. OR REPLACE lets an
      // existing nonzero id overwrite its row.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `doa_items` (`id`,`edition_id`,`nama`,`isi`,`status`,`urutan`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DoaEntity) {
        // nama and isi are non-null and always bound as text. Only status, next, may be NULL.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.editionId)
        statement.bindText(3, entity.nama)
        statement.bindText(4, entity.isi)
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpStatus)
        }
        // The Int urutan is widened to Long. Reads sort by it, so equal values leave those rows in
        // no fixed order.
        statement.bindLong(6, entity.urutan.toLong())
      }
    }
  }

  public override fun observeByEdition(editionId: String): Flow<List<DoaEntity>> {
    val _sql: String = "SELECT * FROM doa_items WHERE edition_id = ? ORDER BY urutan ASC"
    // Watches doa_items. Binding editionId to parameter 1 happens inside the block, so each re-run
    // uses the same edition.
    return createFlow(__db, false, arrayOf("doa_items")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, editionId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEditionId: Int = getColumnIndexOrThrow(_stmt, "edition_id")
        val _columnIndexOfNama: Int = getColumnIndexOrThrow(_stmt, "nama")
        val _columnIndexOfIsi: Int = getColumnIndexOrThrow(_stmt, "isi")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfUrutan: Int = getColumnIndexOrThrow(_stmt, "urutan")
        val _result: MutableList<DoaEntity> = mutableListOf()
        // Steps until no row remains. An edition without prayers yields an empty list.
        while (_stmt.step()) {
          val _item: DoaEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpEditionId: String
          _tmpEditionId = _stmt.getText(_columnIndexOfEditionId)
          val _tmpNama: String
          _tmpNama = _stmt.getText(_columnIndexOfNama)
          val _tmpIsi: String
          _tmpIsi = _stmt.getText(_columnIndexOfIsi)
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpUrutan: Int
          _tmpUrutan = _stmt.getLong(_columnIndexOfUrutan).toInt()
          // Positional arguments must follow the DoaEntity constructor order: id, editionId, nama,
          // isi, status, urutan.
          _item = DoaEntity(_tmpId,_tmpEditionId,_tmpNama,_tmpIsi,_tmpStatus,_tmpUrutan)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * All items are inserted within one transaction, so either the whole list is stored or, on
   * failure, none of it.
   */
  public override suspend fun insertAll(items: List<DoaEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfDoaEntity.insert(_connection, items)
  }

  /**
   * Deletes every row of the edition. Matching nothing is not an error.
   */
  public override suspend fun deleteByEdition(editionId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM doa_items WHERE edition_id = ?"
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
   * No TypeConverter is needed because every column is a Long, Int or String.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
