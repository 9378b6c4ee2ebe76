/*
 * Reads and writes rows of the renungan_notes table through a RoomDatabase. A single upsert
 * adapter is built in the constructor and writes whole rows, delete removes a row by its id, and
 * three observe methods return Flows that re-run their SELECT whenever that table is written. Both
 * write methods go through performSuspending as write transactions, so anything they change
 * reaches every Flow that is being collected. Every read decodes a row the same way, turning
 * is_bookmarked from 0 or 1 into a Boolean and a NULL tanggal into null.
 */
package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LOCAL_VARIABLE_EXPLICIT_TYPE")
public class RenunganNoteDao_Impl(
  __db: RoomDatabase,
) : RenunganNoteDao {
  /**
   * The database that every statement, transaction and Flow in this class runs against.
   */
  private val __db: RoomDatabase

  /**
   * Pairs an insert with an update. If the insert hits a primary-key conflict, the update runs
   * instead, so two upserts with the same id leave one row holding the second entity's values.
   */
  private val __upsertAdapterOfRenunganNoteEntity: EntityUpsertAdapter<RenunganNoteEntity>
  init {
    this.__db = __db
    this.__upsertAdapterOfRenunganNoteEntity = EntityUpsertAdapter<RenunganNoteEntity>(object : EntityInsertAdapter<RenunganNoteEntity>() {
      // The order of the placeholders fixes the bind indices 1 to 7 used below, so adding or
      // moving a column means changing both together.
      protected override fun createQuery(): String = "INSERT INTO `renungan_notes` (`id`,`edition_id`,`judul`,`tanggal`,`is_bookmarked`,`note_text`,`updated_at`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RenunganNoteEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.editionId)
        statement.bindText(3, entity.judul)
        // tanggal is the only nullable column; a null value is stored as SQL NULL and not as text.
        val _tmpTanggal: String? = entity.tanggal
        if (_tmpTanggal == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTanggal)
        }
        // Stores the Boolean as 1 or 0. observeAllBookmarks filters on is_bookmarked = 1, so this
        // encoding must stay as it is.
        val _tmp: Int = if (entity.isBookmarked) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindText(6, entity.noteText)
        // Stored unchanged; both list queries sort on this value, newest first.
        statement.bindLong(7, entity.updatedAt)
      }
    }, object : EntityDeleteOrUpdateAdapter<RenunganNoteEntity>() {
      // Rewrites every column of the row that the WHERE clause matches by id, including id itself.
      protected override fun createQuery(): String = "UPDATE `renungan_notes` SET `id` = ?,`edition_id` = ?,`judul` = ?,`tanggal` = ?,`is_bookmarked` = ?,`note_text` = ?,`updated_at` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RenunganNoteEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.editionId)
        statement.bindText(3, entity.judul)
        val _tmpTanggal: String? = entity.tanggal
        if (_tmpTanggal == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTanggal)
        }
        val _tmp: Int = if (entity.isBookmarked) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindText(6, entity.noteText)
        statement.bindLong(7, entity.updatedAt)
        // Placeholder 8 gets the same id as placeholder 1, so the row is found by its primary key
        // and its id stays the same.
        statement.bindText(8, entity.id)
      }
    })
  }

  /**
   * Runs the insert-or-update in a write transaction and suspends until it finishes.
   */
  public override suspend fun upsert(entity: RenunganNoteEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfRenunganNoteEntity.upsert(_connection, entity)
  }

  /**
   * Emits the row with this id, or null when there is none. It re-queries after any write to
   * renungan_notes, even a write to another row, so the same value can be emitted again.
   */
  public override fun observeById(id: String): Flow<RenunganNoteEntity?> {
    val _sql: String = "SELECT * FROM renungan_notes WHERE id = ?"
    return createFlow(__db, false, arrayOf("renungan_notes")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Columns are looked up by name rather than position, so a column missing from the table
        // throws here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEditionId: Int = getColumnIndexOrThrow(_stmt, "edition_id")
        val _columnIndexOfJudul: Int = getColumnIndexOrThrow(_stmt, "judul")
        val _columnIndexOfTanggal: Int = getColumnIndexOrThrow(_stmt, "tanggal")
        val _columnIndexOfIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "is_bookmarked")
        val _columnIndexOfNoteText: Int = getColumnIndexOrThrow(_stmt, "note_text")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _result: RenunganNoteEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpEditionId: String
          _tmpEditionId = _stmt.getText(_columnIndexOfEditionId)
          val _tmpJudul: String
          _tmpJudul = _stmt.getText(_columnIndexOfJudul)
          val _tmpTanggal: String?
          if (_stmt.isNull(_columnIndexOfTanggal)) {
            _tmpTanggal = null
          } else {
            _tmpTanggal = _stmt.getText(_columnIndexOfTanggal)
          }
          val _tmpIsBookmarked: Boolean
          val _tmp: Int
          // Any nonzero value reads as true, for example 1 gives true and 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
          _tmpIsBookmarked = _tmp != 0
          val _tmpNoteText: String
          _tmpNoteText = _stmt.getText(_columnIndexOfNoteText)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = RenunganNoteEntity(
            id = _tmpId,
            editionId = _tmpEditionId,
            judul = _tmpJudul,
            tanggal = _tmpTanggal,
            isBookmarked = _tmpIsBookmarked,
            noteText = _tmpNoteText,
            updatedAt = _tmpUpdatedAt,
          )
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding or reading a column throws.
        _stmt.close()
      }
    }
  }

  public override fun observeAllBookmarks(): Flow<List<RenunganNoteEntity>> {
    // Bookmarked rows only, newest first: a row with updated_at 200 comes before one with 100.
    val _sql: String = "SELECT * FROM renungan_notes WHERE is_bookmarked = 1 ORDER BY updated_at DESC"
    return createFlow(__db, false, arrayOf("renungan_notes")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEditionId: Int = getColumnIndexOrThrow(_stmt, "edition_id")
        val _columnIndexOfJudul: Int = getColumnIndexOrThrow(_stmt, "judul")
        val _columnIndexOfTanggal: Int = getColumnIndexOrThrow(_stmt, "tanggal")
        val _columnIndexOfIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "is_bookmarked")
        val _columnIndexOfNoteText: Int = getColumnIndexOrThrow(_stmt, "note_text")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        // An empty result gives an empty list, never null.
        val _result: MutableList<RenunganNoteEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: RenunganNoteEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpEditionId: String
          _tmpEditionId = _stmt.getText(_columnIndexOfEditionId)
          val _tmpJudul: String
          _tmpJudul = _stmt.getText(_columnIndexOfJudul)
          val _tmpTanggal: String?
          if (_stmt.isNull(_columnIndexOfTanggal)) {
            _tmpTanggal = null
          } else {
            _tmpTanggal = _stmt.getText(_columnIndexOfTanggal)
          }
          val _tmpIsBookmarked: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
          _tmpIsBookmarked = _tmp != 0
          val _tmpNoteText: String
          _tmpNoteText = _stmt.getText(_columnIndexOfNoteText)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item = RenunganNoteEntity(
            id = _tmpId,
            editionId = _tmpEditionId,
            judul = _tmpJudul,
            tanggal = _tmpTanggal,
            isBookmarked = _tmpIsBookmarked,
            noteText = _tmpNoteText,
            updatedAt = _tmpUpdatedAt,
          )
          // The same decoding as in observeById, repeated for each row the statement steps
          // through.
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeAllNotes(): Flow<List<RenunganNoteEntity>> {
    // Leaves out rows whose note_text is empty, so a row that is bookmarked but has no text shows
    // up in observeAllBookmarks and not here.
    val _sql: String = "SELECT * FROM renungan_notes WHERE note_text != '' ORDER BY updated_at DESC"
    return createFlow(__db, false, arrayOf("renungan_notes")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEditionId: Int = getColumnIndexOrThrow(_stmt, "edition_id")
        val _columnIndexOfJudul: Int = getColumnIndexOrThrow(_stmt, "judul")
        val _columnIndexOfTanggal: Int = getColumnIndexOrThrow(_stmt, "tanggal")
        val _columnIndexOfIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "is_bookmarked")
        val _columnIndexOfNoteText: Int = getColumnIndexOrThrow(_stmt, "note_text")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _result: MutableList<RenunganNoteEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: RenunganNoteEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpEditionId: String
          _tmpEditionId = _stmt.getText(_columnIndexOfEditionId)
          val _tmpJudul: String
          _tmpJudul = _stmt.getText(_columnIndexOfJudul)
          val _tmpTanggal: String?
          if (_stmt.isNull(_columnIndexOfTanggal)) {
            _tmpTanggal = null
          } else {
            _tmpTanggal = _stmt.getText(_columnIndexOfTanggal)
          }
          val _tmpIsBookmarked: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
          _tmpIsBookmarked = _tmp != 0
          val _tmpNoteText: String
          _tmpNoteText = _stmt.getText(_columnIndexOfNoteText)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item = RenunganNoteEntity(
            id = _tmpId,
            editionId = _tmpEditionId,
            judul = _tmpJudul,
            tanggal = _tmpTanggal,
            isBookmarked = _tmpIsBookmarked,
            noteText = _tmpNoteText,
            updatedAt = _tmpUpdatedAt,
          )
          // Rows are added in the order SQLite returns them, which keeps the updated_at DESC
          // ordering.
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deleting an id that has no row changes nothing and raises no error. A delete that does remove
   * a row triggers a re-query in the observing Flows.
   */
  public override suspend fun delete(id: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM renungan_notes WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      // A DELETE returns no rows, so a single step runs the whole statement.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because every column maps directly to a String, Boolean or Long, so no type converters
     * are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
