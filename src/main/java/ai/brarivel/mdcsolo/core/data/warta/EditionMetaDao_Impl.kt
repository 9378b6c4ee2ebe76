/*
 * Implements EditionMetaDao on a RoomDatabase. Each read becomes a Flow that re-runs its query
 * whenever edition_meta changes, and batch writes become one upsert transaction. Every read
 * prepares its SQL, looks up column indexes by name, steps through the rows, maps each row to an
 * EditionMetaEntity and closes the statement in a finally block. The only state kept across calls
 * is the database handle and the upsert adapter built in the constructor. No call order is
 * required: once an upsert changes the table, open flows query again.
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

@Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "DEPRECATION",
  "REDUNDANT_PROJECTION",
  "REMOVAL",
)
public class EditionMetaDao_Impl(
  __db: RoomDatabase,
) : EditionMetaDao {
  private val __db: RoomDatabase

  /**
   * Pairs an INSERT with an UPDATE by primary key. The adapter tries the insert first and, when a
   * row with the same id already exists, runs the update instead, so an edition synced again
   * overwrites its row instead of failing.
   */
  private val __upsertAdapterOfEditionMetaEntity: EntityUpsertAdapter<EditionMetaEntity>
  init {
    this.__db = __db
    this.__upsertAdapterOfEditionMetaEntity = EntityUpsertAdapter<EditionMetaEntity>(object : EntityInsertAdapter<EditionMetaEntity>() {
      // A plain INSERT with no conflict clause, so a duplicate id raises a constraint error; the
      // upsert adapter relies on that error to switch to the update below.
      protected override fun createQuery(): String = "INSERT INTO `edition_meta` (`id`,`org_id`,`edition_date`,`title`,`is_published`,`is_current`,`synced_at`) VALUES (?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list above; reordering one side without the
      // other would store values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: EditionMetaEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.orgId)
        statement.bindText(3, entity.editionDate)
        val _tmpTitle: String? = entity.title
        // A null title is written as SQL NULL, which the readers turn back into null.
        if (_tmpTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTitle)
        }
        // Booleans are stored as integers, true as 1 and false as 0, which is what the is_current
        // = 1 and is_published = 1 filters match.
        val _tmp: Int = if (entity.isPublished) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.isCurrent) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        statement.bindLong(7, entity.syncedAt)
      }
    }, object : EntityDeleteOrUpdateAdapter<EditionMetaEntity>() {
      // Every column, id included, is rewritten.
      protected override fun createQuery(): String = "UPDATE `edition_meta` SET `id` = ?,`org_id` = ?,`edition_date` = ?,`title` = ?,`is_published` = ?,`is_current` = ?,`synced_at` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: EditionMetaEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.orgId)
        statement.bindText(3, entity.editionDate)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTitle)
        }
        val _tmp: Int = if (entity.isPublished) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.isCurrent) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        statement.bindLong(7, entity.syncedAt)
        // The WHERE clause gets the same id as placeholder 1, so the key stays unchanged and only
        // the row that caused the conflict is updated.
        statement.bindText(8, entity.id)
      }
    })
  }

  /**
   * false means the query is not wrapped in a transaction. The table list tells Room which table's
   * changes re-run the block and emit a new value.
   */
  public override fun observeCurrent(): Flow<EditionMetaEntity?> {
    val _sql: String = "SELECT * FROM edition_meta WHERE is_current = 1 ORDER BY edition_date DESC LIMIT 1"
    return createFlow(__db, false, arrayOf("edition_meta")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the prepared statement on every path, including when a column
      // lookup throws.
      try {
        // Indexes are resolved by name, so SELECT * column order does not matter; a missing column
        // throws instead of reading the wrong one.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrgId: Int = getColumnIndexOrThrow(_stmt, "org_id")
        val _columnIndexOfEditionDate: Int = getColumnIndexOrThrow(_stmt, "edition_date")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfIsPublished: Int = getColumnIndexOrThrow(_stmt, "is_published")
        val _columnIndexOfIsCurrent: Int = getColumnIndexOrThrow(_stmt, "is_current")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "synced_at")
        val _result: EditionMetaEntity?
        if (_stmt.step()) {
          val _tmpId: String
          // id, org_id and edition_date are read with no null check, matching their non-null
          // Kotlin types.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpOrgId: String
          _tmpOrgId = _stmt.getText(_columnIndexOfOrgId)
          val _tmpEditionDate: String
          _tmpEditionDate = _stmt.getText(_columnIndexOfEditionDate)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpIsPublished: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPublished).toInt()
          // Any nonzero integer reads back as true.
          _tmpIsPublished = _tmp != 0
          val _tmpIsCurrent: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsCurrent).toInt()
          _tmpIsCurrent = _tmp_1 != 0
          val _tmpSyncedAt: Long
          _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          _result = EditionMetaEntity(_tmpId,_tmpOrgId,_tmpEditionDate,_tmpTitle,_tmpIsPublished,_tmpIsCurrent,_tmpSyncedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * COUNT(*) always yields exactly one row, so the zero branch below only guards a missing row.
   * With no published editions the count itself is 0.
   */
  public override fun observeCount(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM edition_meta WHERE is_published = 1"
    return createFlow(__db, false, arrayOf("edition_meta")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds a new list on each emission; with no published editions the flow emits an empty list,
   * not null.
   */
  public override fun observeAll(): Flow<List<EditionMetaEntity>> {
    val _sql: String = "SELECT * FROM edition_meta WHERE is_published = 1 ORDER BY edition_date DESC"
    return createFlow(__db, false, arrayOf("edition_meta")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrgId: Int = getColumnIndexOrThrow(_stmt, "org_id")
        val _columnIndexOfEditionDate: Int = getColumnIndexOrThrow(_stmt, "edition_date")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfIsPublished: Int = getColumnIndexOrThrow(_stmt, "is_published")
        val _columnIndexOfIsCurrent: Int = getColumnIndexOrThrow(_stmt, "is_current")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "synced_at")
        val _result: MutableList<EditionMetaEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EditionMetaEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpOrgId: String
          _tmpOrgId = _stmt.getText(_columnIndexOfOrgId)
          val _tmpEditionDate: String
          _tmpEditionDate = _stmt.getText(_columnIndexOfEditionDate)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpIsPublished: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPublished).toInt()
          _tmpIsPublished = _tmp != 0
          val _tmpIsCurrent: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsCurrent).toInt()
          _tmpIsCurrent = _tmp_1 != 0
          val _tmpSyncedAt: Long
          _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          _item = EditionMetaEntity(_tmpId,_tmpOrgId,_tmpEditionDate,_tmpTitle,_tmpIsPublished,_tmpIsCurrent,_tmpSyncedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The id is bound as parameter 1, not spliced into the SQL text; an id that matches no row emits
   * null.
   */
  public override fun observeById(id: String): Flow<EditionMetaEntity?> {
    val _sql: String = "SELECT * FROM edition_meta WHERE id = ?"
    return createFlow(__db, false, arrayOf("edition_meta")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrgId: Int = getColumnIndexOrThrow(_stmt, "org_id")
        val _columnIndexOfEditionDate: Int = getColumnIndexOrThrow(_stmt, "edition_date")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfIsPublished: Int = getColumnIndexOrThrow(_stmt, "is_published")
        val _columnIndexOfIsCurrent: Int = getColumnIndexOrThrow(_stmt, "is_current")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "synced_at")
        val _result: EditionMetaEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpOrgId: String
          _tmpOrgId = _stmt.getText(_columnIndexOfOrgId)
          val _tmpEditionDate: String
          _tmpEditionDate = _stmt.getText(_columnIndexOfEditionDate)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpIsPublished: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPublished).toInt()
          _tmpIsPublished = _tmp != 0
          val _tmpIsCurrent: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsCurrent).toInt()
          _tmpIsCurrent = _tmp_1 != 0
          val _tmpSyncedAt: Long
          _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          _result = EditionMetaEntity(_tmpId,_tmpOrgId,_tmpEditionDate,_tmpTitle,_tmpIsPublished,_tmpIsCurrent,_tmpSyncedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs in a write transaction (not read-only, transaction true), so if one item fails the whole
   * batch rolls back. An empty list writes nothing.
   */
  public override suspend fun upsertAll(items: List<EditionMetaEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfEditionMetaEntity.upsert(_connection, items)
  }

  /**
   * Empty because every column maps directly to text or integer, so no type converter is needed.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
