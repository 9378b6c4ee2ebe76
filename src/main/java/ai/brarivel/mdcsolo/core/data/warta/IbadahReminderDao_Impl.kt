/*
 * Backs IbadahReminderDao with SQL bound by hand on one RoomDatabase: a reminder maps to three
 * columns, ibadah_id, enabled and created_at, with enabled stored as 1 or 0. Writes run through
 * performSuspending as write transactions, while observeById wraps its query in createFlow so that
 * each change to ibadah_reminders reruns it and emits the row or null. upsert goes through an
 * adapter pair built once in init: an INSERT first, then an UPDATE of the same row when the key
 * already exists.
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
public class IbadahReminderDao_Impl(
  __db: RoomDatabase,
) : IbadahReminderDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfIbadahReminderEntity: EntityUpsertAdapter<IbadahReminderEntity>
  init {
    this.__db = __db
    // When the insert hits the primary key conflict, the upsert adapter runs the update statement
    // instead, so the existing row is changed in place; a stored reminder for ibadah 7 takes the
    // new enabled and created_at values from the entity.
    this.__upsertAdapterOfIbadahReminderEntity = EntityUpsertAdapter<IbadahReminderEntity>(object : EntityInsertAdapter<IbadahReminderEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `ibadah_reminders` (`ibadah_id`,`enabled`,`created_at`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: IbadahReminderEntity) {
        statement.bindLong(1, entity.ibadahId)
        val _tmp: Int = if (entity.enabled) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindLong(3, entity.createdAt)
      }
    }, object : EntityDeleteOrUpdateAdapter<IbadahReminderEntity>() {
      // The id is bound both as the new value and as the WHERE key, so the key itself never
      // changes.
      protected override fun createQuery(): String = "UPDATE `ibadah_reminders` SET `ibadah_id` = ?,`enabled` = ?,`created_at` = ? WHERE `ibadah_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: IbadahReminderEntity) {
        statement.bindLong(1, entity.ibadahId)
        val _tmp: Int = if (entity.enabled) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindLong(3, entity.createdAt)
        statement.bindLong(4, entity.ibadahId)
      }
    })
  }

  public override fun observeById(id: Long): Flow<IbadahReminderEntity?> {
    val _sql: String = "SELECT * FROM ibadah_reminders WHERE ibadah_id = ?"
    // Only ibadah_reminders is watched; any write to that table, for any ibadah, reruns this query
    // and emits again.
    return createFlow(__db, false, arrayOf("ibadah_reminders")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfIbadahId: Int = getColumnIndexOrThrow(_stmt, "ibadah_id")
        val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _result: IbadahReminderEntity?
        if (_stmt.step()) {
          val _tmpIbadahId: Long
          _tmpIbadahId = _stmt.getLong(_columnIndexOfIbadahId)
          val _tmpEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfEnabled).toInt()
          // Any nonzero stored value reads as true.
          _tmpEnabled = _tmp != 0
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _result = IbadahReminderEntity(_tmpIbadahId,_tmpEnabled,_tmpCreatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun upsert(reminder: IbadahReminderEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfIbadahReminderEntity.upsert(_connection, reminder)
  }

  public override suspend fun delete(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM ibadah_reminders WHERE ibadah_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
