/*
 * Implements GaleriDao with an insert adapter built once in the constructor and a parameterised
 * delete. Each runs inside a write transaction on the RoomDatabase. No reads are offered here, so
 * nothing observes galeri_items through this class.
 */
package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "DEPRECATION",
  "REDUNDANT_PROJECTION",
  "REMOVAL",
)
public class GaleriDao_Impl(
  __db: RoomDatabase,
) : GaleriDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfGaleriEntity: EntityInsertAdapter<GaleriEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfGaleriEntity = object : EntityInsertAdapter<GaleriEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the next rowid. A nonzero id such
      // as 7 is kept, and OR REPLACE overwrites any existing row 7.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `galeri_items` (`id`,`edition_id`,`judul`,`url`,`tipe`,`urutan`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: GaleriEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.editionId)
        statement.bindText(3, entity.judul)
        statement.bindText(4, entity.url)
        statement.bindText(5, entity.tipe)
        statement.bindLong(6, entity.urutan.toLong())
      }
    }
  }

  public override suspend fun insertAll(items: List<GaleriEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfGaleriEntity.insert(_connection, items)
  }

  /**
   * Removes every row of one edition with a single statement; an edition with no rows deletes
   * nothing and does not fail.
   */
  public override suspend fun deleteByEdition(editionId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM galeri_items WHERE edition_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, editionId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
