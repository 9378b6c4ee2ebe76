/*
 * Implements UserDao directly on SQLite statements taken from the RoomDatabase connection. The
 * three observe methods wrap their query in a Room flow that watches the users table and runs the
 * query again after any write to it. insert and deleteAll are such writes, so every observer sees
 * a sign-in or sign-out. The two writes run through performSuspending, not read-only and inside a
 * transaction, so each takes the writer connection. Every prepared statement is closed in a
 * finally block, even when reading a row throws.
 */
package ai.brarivel.mdcsolo.core.data.local.model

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
public class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for every insert, so the SQL text and binding order are fixed in
   * one place.
   */
  private val __insertAdapterOfUserEntity: EntityInsertAdapter<UserEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfUserEntity = object : EntityInsertAdapter<UserEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL, so a new UserEntity() with the default id gets a
      // key chosen by SQLite. With OR REPLACE, a nonzero id that already exists overwrites that
      // row instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `users` (`id`,`name`,`email`,`auth_provider`,`provider_user_id`,`role`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UserEntity) {
        // The entity's Int id is widened to the 64-bit value SQLite binds. Placeholders are
        // numbered from 1 in column order.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.email)
        statement.bindText(4, entity.authProvider)
        statement.bindText(5, entity.providerUserId)
        // role is the only nullable column here and needs an explicit bindNull. The four other
        // text fields are non-null Kotlin types and are bound as they are.
        val _tmpRole: String? = entity.role
        if (_tmpRole == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpRole)
        }
      }
    }
  }

  /**
   * COUNT(*) always yields exactly one row, so the else branch giving 0 is only a fallback. With
   * one stored user the flow emits 1, and after deleteAll it emits 0.
   */
  public override fun observeUserCount(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM users"
    // The false means no transaction is wrapped around the read, and "users" is the table whose
    // writes trigger a new emission.
    return createFlow(__db, false, arrayOf("users")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // SQLite returns the count as a Long. It is narrowed to the Int the interface promises.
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
   * Emits null both when the table is empty and when the stored user's role is NULL, so a
   * collector cannot tell a signed-out state from a plain member by this flow alone.
   */
  public override fun observeRole(): Flow<String?> {
    val _sql: String = "SELECT role FROM users LIMIT 1"
    return createFlow(__db, false, arrayOf("users")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: String?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getText(0)
          }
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
   * LIMIT 1 without ORDER BY picks whichever row SQLite returns first. The choice is only certain
   * while AuthRepository keeps a single row by clearing the table before it inserts.
   */
  public override fun observeFirst(): Flow<UserEntity?> {
    val _sql: String = "SELECT * FROM users LIMIT 1"
    return createFlow(__db, false, arrayOf("users")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name, not position, so a change in the table's column order does
        // not break the mapping. A renamed or missing column throws here.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfAuthProvider: Int = getColumnIndexOrThrow(_stmt, "auth_provider")
        val _columnIndexOfProviderUserId: Int = getColumnIndexOrThrow(_stmt, "provider_user_id")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _result: UserEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpAuthProvider: String
          _tmpAuthProvider = _stmt.getText(_columnIndexOfAuthProvider)
          val _tmpProviderUserId: String
          _tmpProviderUserId = _stmt.getText(_columnIndexOfProviderUserId)
          val _tmpRole: String?
          if (_stmt.isNull(_columnIndexOfRole)) {
            _tmpRole = null
          } else {
            _tmpRole = _stmt.getText(_columnIndexOfRole)
          }
          // Arguments are positional and must stay in the order of the UserEntity constructor: id,
          // name, email, authProvider, providerUserId, role.
          _result = UserEntity(_tmpId,_tmpName,_tmpEmail,_tmpAuthProvider,_tmpProviderUserId,_tmpRole)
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
   * Returns the rowid SQLite assigned, or the given id when one was set. AuthRepository narrows it
   * with toInt and copies it into the returned user.
   */
  public override suspend fun insert(user: UserEntity): Long = performSuspending(__db, false,
      true) { _connection ->
    val _result: Long = __insertAdapterOfUserEntity.insertAndReturnId(_connection, user)
    _result
  }

  /**
   * A single step runs the DELETE, which yields no rows. An empty table is not an error. The write
   * wakes every flow above.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM users"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empty because every column maps to an Int, Long or String, which need no TypeConverter.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
