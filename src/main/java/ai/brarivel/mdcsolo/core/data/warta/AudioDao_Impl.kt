/*
 * Implements AudioDao on SQLite statements for the audio_items table. observeByEdition returns a
 * Room flow watching that table, so writes through insertAll or deleteByEdition make it query
 * again and emit a fresh list. Because invalidation is per table, a write for another edition also
 * triggers a re-query and an emission of an unchanged list. Both writes run through
 * performSuspending inside a transaction. Every prepared statement is closed in a finally block,
 * even when a read or bind throws.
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
public class AudioDao_Impl(
  __db: RoomDatabase,
) : AudioDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAudioEntity: EntityInsertAdapter<AudioEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfAudioEntity = object : EntityInsertAdapter<AudioEntity>() {
      // nullif(?, 0) makes an id of 0 bind as NULL, so SQLite assigns the key to a new item. With
      // OR REPLACE, an existing nonzero id overwrites its row. Eight placeholders follow the
      // column list in order.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `audio_items` (`id`,`edition_id`,`judul`,`pembicara`,`durasi`,`url`,`tanggal`,`urutan`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AudioEntity) {
        // The id is already a Long and binds without widening. The Int field urutan is widened at
        // the last placeholder.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.editionId)
        statement.bindText(3, entity.judul)
        // pembicara, durasi, url and tanggal are nullable and each gets bindNull when absent.
        // editionId and judul are non-null and always bound as text.
        val _tmpPembicara: String? = entity.pembicara
        if (_tmpPembicara == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPembicara)
        }
        val _tmpDurasi: String? = entity.durasi
        if (_tmpDurasi == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDurasi)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpUrl)
        }
        val _tmpTanggal: String? = entity.tanggal
        if (_tmpTanggal == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpTanggal)
        }
        // urutan is widened to Long for binding. It is the value the SELECT sorts by, so items
        // that share it have no fixed order among themselves.
        statement.bindLong(8, entity.urutan.toLong())
      }
    }
  }

  public override fun observeByEdition(editionId: String): Flow<List<AudioEntity>> {
    val _sql: String = "SELECT * FROM audio_items WHERE edition_id = ? ORDER BY urutan ASC"
    return createFlow(__db, false, arrayOf("audio_items")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameters are numbered from 1, and editionId fills the single placeholder.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, editionId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEditionId: Int = getColumnIndexOrThrow(_stmt, "edition_id")
        val _columnIndexOfJudul: Int = getColumnIndexOrThrow(_stmt, "judul")
        val _columnIndexOfPembicara: Int = getColumnIndexOrThrow(_stmt, "pembicara")
        val _columnIndexOfDurasi: Int = getColumnIndexOrThrow(_stmt, "durasi")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfTanggal: Int = getColumnIndexOrThrow(_stmt, "tanggal")
        val _columnIndexOfUrutan: Int = getColumnIndexOrThrow(_stmt, "urutan")
        val _result: MutableList<AudioEntity> = mutableListOf()
        // Rows are stepped until none remain. An edition with no items yields an empty list, not
        // null.
        while (_stmt.step()) {
          val _item: AudioEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpEditionId: String
          _tmpEditionId = _stmt.getText(_columnIndexOfEditionId)
          val _tmpJudul: String
          _tmpJudul = _stmt.getText(_columnIndexOfJudul)
          val _tmpPembicara: String?
          if (_stmt.isNull(_columnIndexOfPembicara)) {
            _tmpPembicara = null
          } else {
            _tmpPembicara = _stmt.getText(_columnIndexOfPembicara)
          }
          val _tmpDurasi: String?
          if (_stmt.isNull(_columnIndexOfDurasi)) {
            _tmpDurasi = null
          } else {
            _tmpDurasi = _stmt.getText(_columnIndexOfDurasi)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpTanggal: String?
          if (_stmt.isNull(_columnIndexOfTanggal)) {
            _tmpTanggal = null
          } else {
            _tmpTanggal = _stmt.getText(_columnIndexOfTanggal)
          }
          val _tmpUrutan: Int
          // Stored as a 64-bit integer and narrowed back to Int, matching the entity field.
          _tmpUrutan = _stmt.getLong(_columnIndexOfUrutan).toInt()
          // Arguments are positional and must follow the AudioEntity constructor: id, editionId,
          // judul, pembicara, durasi, url, tanggal, urutan.
          _item = AudioEntity(_tmpId,_tmpEditionId,_tmpJudul,_tmpPembicara,_tmpDurasi,_tmpUrl,_tmpTanggal,_tmpUrutan)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The adapter inserts each item in turn inside one transaction, so a failure on any item rolls
   * the whole batch back. An empty list writes nothing.
   */
  public override suspend fun insertAll(items: List<AudioEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfAudioEntity.insert(_connection, items)
  }

  /**
   * Removes every row with this edition_id. Matching no row is not an error, and the flow above
   * still re-runs after the write.
   */
  public override suspend fun deleteByEdition(editionId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM audio_items WHERE edition_id = ?"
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
   * Empty because every column is a Long, Int or String, which need no TypeConverter.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
