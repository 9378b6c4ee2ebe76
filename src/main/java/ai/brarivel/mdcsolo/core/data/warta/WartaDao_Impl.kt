/*
 * Stores and reads WartaEntity rows in the warta_items table of a RoomDatabase, implementing
 * WartaDao. Writes go through an insert adapter that binds each entity field to a numbered
 * parameter of an INSERT OR REPLACE statement. Every read prepares a SELECT *, finds each column
 * by name and rebuilds the entity field by field, turning SQL NULL into Kotlin null for the
 * nullable fields. insertAll and deleteByEdition run inside write transactions, while getById and
 * getByServerId run read-only and return at most one row. observeByEdition returns a Flow tied to
 * warta_items, so writes made through this class make its query run again, and each prepared
 * statement is closed in a finally block.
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

/**
 * Implementation of WartaDao whose only state is the database it was built with and the insert
 * adapter below. It keeps no cache, so each call reads or writes the database directly.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress", "LocalVariableName")
public class WartaDao_Impl(
  private val __db: RoomDatabase
) : WartaDao {
  /**
   * Reused by insertAll for every entity in a batch. It holds only the SQL text and the binding
   * rule, not any connection.
   */
  private val insertAdapter: EntityInsertAdapter<WartaEntity> = object : EntityInsertAdapter<WartaEntity>() {
    // The column list and the nineteen placeholders must stay in the same order as the bind calls
    // below. nullif(?, 0) turns an id of 0 into NULL before it reaches the id column: an entity
    // with id 5 is written with id 5, and one with id 0 is written with a NULL id, which SQLite
    // fills with a new rowid when id is the table's integer primary key. OR REPLACE makes a row
    // that collides on a unique or primary key replace the existing row instead of failing the
    // batch.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `warta_items` (`id`,`server_id`,`edition_id`,`judul`,`isi`,`kategori`,`tanggal`,`jam`,`lokasi`,`image_url`,`media_type`,`youtube_url`,`rsvp_enabled`,`rsvp_title`,`rsvp_submit_text`,`rsvp_deadline`,`rsvp_capacity`,`rsvp_schema_json`,`urutan`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Binds one entity into the shared statement, using 1-based parameter numbers. Each nullable
    // field that is null is bound as NULL rather than as text, so the column holds SQL NULL, and
    // the read paths turn that back into Kotlin null.
    protected override fun bind(statement: SQLiteStatement, entity: WartaEntity) {
      // The raw id goes to parameter 1, where the nullif in the query decides whether it becomes
      // NULL.
      statement.bindLong(1, entity.id)
      // A null serverId is stored as NULL, which getByServerId can never match.
      val _tmpServerId: String? = entity.serverId
      if (_tmpServerId == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpServerId)
      }
      // editionId, judul and isi are non-null in the entity, so they are bound directly with no
      // null branch.
      statement.bindText(3, entity.editionId)
      statement.bindText(4, entity.judul)
      statement.bindText(5, entity.isi)
      val _tmpKategori: String? = entity.kategori
      if (_tmpKategori == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpKategori)
      }
      val _tmpTanggal: String? = entity.tanggal
      if (_tmpTanggal == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpTanggal)
      }
      val _tmpJam: String? = entity.jam
      if (_tmpJam == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpJam)
      }
      val _tmpLokasi: String? = entity.lokasi
      if (_tmpLokasi == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpLokasi)
      }
      val _tmpImageUrl: String? = entity.imageUrl
      if (_tmpImageUrl == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpImageUrl)
      }
      val _tmpMediaType: String? = entity.mediaType
      if (_tmpMediaType == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpMediaType)
      }
      val _tmpYoutubeUrl: String? = entity.youtubeUrl
      if (_tmpYoutubeUrl == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpYoutubeUrl)
      }
      // SQLite has no boolean type, so the flag is stored as the integer 1 for true and 0 for
      // false. The readers treat any nonzero value as true.
      val _tmp: Int = if (entity.rsvpEnabled) 1 else 0
      statement.bindLong(13, _tmp.toLong())
      val _tmpRsvpTitle: String? = entity.rsvpTitle
      if (_tmpRsvpTitle == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpRsvpTitle)
      }
      val _tmpRsvpSubmitText: String? = entity.rsvpSubmitText
      if (_tmpRsvpSubmitText == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpRsvpSubmitText)
      }
      val _tmpRsvpDeadline: String? = entity.rsvpDeadline
      if (_tmpRsvpDeadline == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpRsvpDeadline)
      }
      // The nullable Int capacity is widened to Long for binding. A null capacity keeps the column
      // NULL instead of storing 0.
      val _tmpRsvpCapacity: Int? = entity.rsvpCapacity
      if (_tmpRsvpCapacity == null) {
        statement.bindNull(17)
      } else {
        statement.bindLong(17, _tmpRsvpCapacity.toLong())
      }
      val _tmpRsvpSchemaJson: String? = entity.rsvpSchemaJson
      if (_tmpRsvpSchemaJson == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmpRsvpSchemaJson)
      }
      // urutan is always bound as an integer, and it is the sort key used by observeByEdition.
      statement.bindLong(19, entity.urutan.toLong())
    }
  }

  /**
   * The arguments false, true ask for a writable connection inside a transaction, so the whole
   * list is written as one unit: if any row throws, none of the batch is kept. An empty list
   * writes nothing. Because this writes warta_items, open observeByEdition flows run their query
   * again afterwards.
   */
  public override suspend fun insertAll(items: List<WartaEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    insertAdapter.insert(_connection, items)
  }

  /**
   * Returns a Flow that emits the full list of rows for one edition, ordered by urutan ascending.
   * It emits again each time warta_items is changed. An edition with no rows yields an empty list,
   * not null.
   */
  public override fun observeByEdition(editionId: String): Flow<List<WartaEntity>> {
    // Rows that share the same urutan have no defined order between them, since the query sorts on
    // that column alone.
    val _sql: String = "SELECT * FROM warta_items WHERE edition_id = ? ORDER BY urutan ASC"
    // false means the query is not wrapped in a transaction. The table name array ties
    // invalidation to warta_items, so a write to any other table does not re-run this query.
    return createFlow(__db, false, arrayOf("warta_items")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the statement on every path, including when a column lookup or a
      // read throws midway.
      try {
        // SQLite parameters start at 1, and the single placeholder is the edition id.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, editionId)
        // Columns are located by name rather than by position because the query uses SELECT *. If
        // a named column is missing from the result, the lookup throws instead of reading the
        // wrong column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfEditionId: Int = getColumnIndexOrThrow(_stmt, "edition_id")
        val _columnIndexOfJudul: Int = getColumnIndexOrThrow(_stmt, "judul")
        val _columnIndexOfIsi: Int = getColumnIndexOrThrow(_stmt, "isi")
        val _columnIndexOfKategori: Int = getColumnIndexOrThrow(_stmt, "kategori")
        val _columnIndexOfTanggal: Int = getColumnIndexOrThrow(_stmt, "tanggal")
        val _columnIndexOfJam: Int = getColumnIndexOrThrow(_stmt, "jam")
        val _columnIndexOfLokasi: Int = getColumnIndexOrThrow(_stmt, "lokasi")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
        val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_stmt, "media_type")
        val _columnIndexOfYoutubeUrl: Int = getColumnIndexOrThrow(_stmt, "youtube_url")
        val _columnIndexOfRsvpEnabled: Int = getColumnIndexOrThrow(_stmt, "rsvp_enabled")
        val _columnIndexOfRsvpTitle: Int = getColumnIndexOrThrow(_stmt, "rsvp_title")
        val _columnIndexOfRsvpSubmitText: Int = getColumnIndexOrThrow(_stmt, "rsvp_submit_text")
        val _columnIndexOfRsvpDeadline: Int = getColumnIndexOrThrow(_stmt, "rsvp_deadline")
        val _columnIndexOfRsvpCapacity: Int = getColumnIndexOrThrow(_stmt, "rsvp_capacity")
        val _columnIndexOfRsvpSchemaJson: Int = getColumnIndexOrThrow(_stmt, "rsvp_schema_json")
        val _columnIndexOfUrutan: Int = getColumnIndexOrThrow(_stmt, "urutan")
        // Collects one entity per row, and stays empty when the edition has no rows.
        val _result: MutableList<WartaEntity> = mutableListOf()
        // step() advances to the next row and returns false once the rows run out, which ends the
        // loop.
        while (_stmt.step()) {
          val _item: WartaEntity
          val _tmpId: Long
          // The id column is read as a plain Long with no null check.
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          // edition_id, judul and isi are read without an isNull check, matching their non-null
          // types in the entity.
          val _tmpEditionId: String
          _tmpEditionId = _stmt.getText(_columnIndexOfEditionId)
          val _tmpJudul: String
          _tmpJudul = _stmt.getText(_columnIndexOfJudul)
          val _tmpIsi: String
          _tmpIsi = _stmt.getText(_columnIndexOfIsi)
          val _tmpKategori: String?
          if (_stmt.isNull(_columnIndexOfKategori)) {
            _tmpKategori = null
          } else {
            _tmpKategori = _stmt.getText(_columnIndexOfKategori)
          }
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
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpMediaType: String?
          if (_stmt.isNull(_columnIndexOfMediaType)) {
            _tmpMediaType = null
          } else {
            _tmpMediaType = _stmt.getText(_columnIndexOfMediaType)
          }
          val _tmpYoutubeUrl: String?
          if (_stmt.isNull(_columnIndexOfYoutubeUrl)) {
            _tmpYoutubeUrl = null
          } else {
            _tmpYoutubeUrl = _stmt.getText(_columnIndexOfYoutubeUrl)
          }
          val _tmpRsvpEnabled: Boolean
          val _tmp: Int
          // The flag is read back as a Long, narrowed, then compared with 0: a stored 1 gives true
          // and a stored 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfRsvpEnabled).toInt()
          _tmpRsvpEnabled = _tmp != 0
          val _tmpRsvpTitle: String?
          if (_stmt.isNull(_columnIndexOfRsvpTitle)) {
            _tmpRsvpTitle = null
          } else {
            _tmpRsvpTitle = _stmt.getText(_columnIndexOfRsvpTitle)
          }
          val _tmpRsvpSubmitText: String?
          if (_stmt.isNull(_columnIndexOfRsvpSubmitText)) {
            _tmpRsvpSubmitText = null
          } else {
            _tmpRsvpSubmitText = _stmt.getText(_columnIndexOfRsvpSubmitText)
          }
          val _tmpRsvpDeadline: String?
          if (_stmt.isNull(_columnIndexOfRsvpDeadline)) {
            _tmpRsvpDeadline = null
          } else {
            _tmpRsvpDeadline = _stmt.getText(_columnIndexOfRsvpDeadline)
          }
          val _tmpRsvpCapacity: Int?
          if (_stmt.isNull(_columnIndexOfRsvpCapacity)) {
            _tmpRsvpCapacity = null
          } else {
            // The capacity is read as Long and narrowed to Int only when the column is not NULL,
            // so a NULL capacity stays null instead of becoming 0.
            _tmpRsvpCapacity = _stmt.getLong(_columnIndexOfRsvpCapacity).toInt()
          }
          val _tmpRsvpSchemaJson: String?
          if (_stmt.isNull(_columnIndexOfRsvpSchemaJson)) {
            _tmpRsvpSchemaJson = null
          } else {
            _tmpRsvpSchemaJson = _stmt.getText(_columnIndexOfRsvpSchemaJson)
          }
          val _tmpUrutan: Int
          // urutan is non-null, so it is read directly as an integer and narrowed to Int.
          _tmpUrutan = _stmt.getLong(_columnIndexOfUrutan).toInt()
          // The constructor takes the nineteen values positionally in column order. Adding or
          // reordering an entity field must be mirrored here and in the two single-row readers
          // below.
          _item = WartaEntity(_tmpId,_tmpServerId,_tmpEditionId,_tmpJudul,_tmpIsi,_tmpKategori,_tmpTanggal,_tmpJam,_tmpLokasi,_tmpImageUrl,_tmpMediaType,_tmpYoutubeUrl,_tmpRsvpEnabled,_tmpRsvpTitle,_tmpRsvpSubmitText,_tmpRsvpDeadline,_tmpRsvpCapacity,_tmpRsvpSchemaJson,_tmpUrutan)
          _result.add(_item)
        }
        // The list is the lambda's value, which is what createFlow emits.
        _result
      } finally {
        // The statement is closed here, before the lambda returns the list.
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one row by id and returns it, or returns null when no row has that id.
   */
  public override suspend fun getById(id: Long): WartaEntity? {
    val _sql: String = "SELECT * FROM warta_items WHERE id = ?"
    // The arguments true, false ask for a read-only connection without a transaction, since the
    // query only reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound as an integer. A lookup for 0 finds nothing unless a row really holds id
        // 0, because nullif applies only on insert.
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfEditionId: Int = getColumnIndexOrThrow(_stmt, "edition_id")
        val _columnIndexOfJudul: Int = getColumnIndexOrThrow(_stmt, "judul")
        val _columnIndexOfIsi: Int = getColumnIndexOrThrow(_stmt, "isi")
        val _columnIndexOfKategori: Int = getColumnIndexOrThrow(_stmt, "kategori")
        val _columnIndexOfTanggal: Int = getColumnIndexOrThrow(_stmt, "tanggal")
        val _columnIndexOfJam: Int = getColumnIndexOrThrow(_stmt, "jam")
        val _columnIndexOfLokasi: Int = getColumnIndexOrThrow(_stmt, "lokasi")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
        val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_stmt, "media_type")
        val _columnIndexOfYoutubeUrl: Int = getColumnIndexOrThrow(_stmt, "youtube_url")
        val _columnIndexOfRsvpEnabled: Int = getColumnIndexOrThrow(_stmt, "rsvp_enabled")
        val _columnIndexOfRsvpTitle: Int = getColumnIndexOrThrow(_stmt, "rsvp_title")
        val _columnIndexOfRsvpSubmitText: Int = getColumnIndexOrThrow(_stmt, "rsvp_submit_text")
        val _columnIndexOfRsvpDeadline: Int = getColumnIndexOrThrow(_stmt, "rsvp_deadline")
        val _columnIndexOfRsvpCapacity: Int = getColumnIndexOrThrow(_stmt, "rsvp_capacity")
        val _columnIndexOfRsvpSchemaJson: Int = getColumnIndexOrThrow(_stmt, "rsvp_schema_json")
        val _columnIndexOfUrutan: Int = getColumnIndexOrThrow(_stmt, "urutan")
        val _result: WartaEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          val _tmpEditionId: String
          _tmpEditionId = _stmt.getText(_columnIndexOfEditionId)
          val _tmpJudul: String
          _tmpJudul = _stmt.getText(_columnIndexOfJudul)
          val _tmpIsi: String
          _tmpIsi = _stmt.getText(_columnIndexOfIsi)
          val _tmpKategori: String?
          if (_stmt.isNull(_columnIndexOfKategori)) {
            _tmpKategori = null
          } else {
            _tmpKategori = _stmt.getText(_columnIndexOfKategori)
          }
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
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpMediaType: String?
          if (_stmt.isNull(_columnIndexOfMediaType)) {
            _tmpMediaType = null
          } else {
            _tmpMediaType = _stmt.getText(_columnIndexOfMediaType)
          }
          val _tmpYoutubeUrl: String?
          if (_stmt.isNull(_columnIndexOfYoutubeUrl)) {
            _tmpYoutubeUrl = null
          } else {
            _tmpYoutubeUrl = _stmt.getText(_columnIndexOfYoutubeUrl)
          }
          val _tmpRsvpEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRsvpEnabled).toInt()
          _tmpRsvpEnabled = _tmp != 0
          val _tmpRsvpTitle: String?
          if (_stmt.isNull(_columnIndexOfRsvpTitle)) {
            _tmpRsvpTitle = null
          } else {
            _tmpRsvpTitle = _stmt.getText(_columnIndexOfRsvpTitle)
          }
          val _tmpRsvpSubmitText: String?
          if (_stmt.isNull(_columnIndexOfRsvpSubmitText)) {
            _tmpRsvpSubmitText = null
          } else {
            _tmpRsvpSubmitText = _stmt.getText(_columnIndexOfRsvpSubmitText)
          }
          val _tmpRsvpDeadline: String?
          if (_stmt.isNull(_columnIndexOfRsvpDeadline)) {
            _tmpRsvpDeadline = null
          } else {
            _tmpRsvpDeadline = _stmt.getText(_columnIndexOfRsvpDeadline)
          }
          val _tmpRsvpCapacity: Int?
          if (_stmt.isNull(_columnIndexOfRsvpCapacity)) {
            _tmpRsvpCapacity = null
          } else {
            _tmpRsvpCapacity = _stmt.getLong(_columnIndexOfRsvpCapacity).toInt()
          }
          val _tmpRsvpSchemaJson: String?
          if (_stmt.isNull(_columnIndexOfRsvpSchemaJson)) {
            _tmpRsvpSchemaJson = null
          } else {
            _tmpRsvpSchemaJson = _stmt.getText(_columnIndexOfRsvpSchemaJson)
          }
          val _tmpUrutan: Int
          _tmpUrutan = _stmt.getLong(_columnIndexOfUrutan).toInt()
          _result = WartaEntity(_tmpId,_tmpServerId,_tmpEditionId,_tmpJudul,_tmpIsi,_tmpKategori,_tmpTanggal,_tmpJam,_tmpLokasi,_tmpImageUrl,_tmpMediaType,_tmpYoutubeUrl,_tmpRsvpEnabled,_tmpRsvpTitle,_tmpRsvpSubmitText,_tmpRsvpDeadline,_tmpRsvpCapacity,_tmpRsvpSchemaJson,_tmpUrutan)
        } else {
          // When no row matches, the result is null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds the entity that carries a given server id, or returns null if none does.
   */
  public override suspend fun getByServerId(serverId: String): WartaEntity? {
    // A row whose server_id is NULL never matches, because NULL = ? is not true in SQL. If several
    // rows share one server id, only the first one the query yields is returned. With no ORDER BY,
    // which row that is isn't fixed.
    val _sql: String = "SELECT * FROM warta_items WHERE server_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, serverId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfEditionId: Int = getColumnIndexOrThrow(_stmt, "edition_id")
        val _columnIndexOfJudul: Int = getColumnIndexOrThrow(_stmt, "judul")
        val _columnIndexOfIsi: Int = getColumnIndexOrThrow(_stmt, "isi")
        val _columnIndexOfKategori: Int = getColumnIndexOrThrow(_stmt, "kategori")
        val _columnIndexOfTanggal: Int = getColumnIndexOrThrow(_stmt, "tanggal")
        val _columnIndexOfJam: Int = getColumnIndexOrThrow(_stmt, "jam")
        val _columnIndexOfLokasi: Int = getColumnIndexOrThrow(_stmt, "lokasi")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
        val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_stmt, "media_type")
        val _columnIndexOfYoutubeUrl: Int = getColumnIndexOrThrow(_stmt, "youtube_url")
        val _columnIndexOfRsvpEnabled: Int = getColumnIndexOrThrow(_stmt, "rsvp_enabled")
        val _columnIndexOfRsvpTitle: Int = getColumnIndexOrThrow(_stmt, "rsvp_title")
        val _columnIndexOfRsvpSubmitText: Int = getColumnIndexOrThrow(_stmt, "rsvp_submit_text")
        val _columnIndexOfRsvpDeadline: Int = getColumnIndexOrThrow(_stmt, "rsvp_deadline")
        val _columnIndexOfRsvpCapacity: Int = getColumnIndexOrThrow(_stmt, "rsvp_capacity")
        val _columnIndexOfRsvpSchemaJson: Int = getColumnIndexOrThrow(_stmt, "rsvp_schema_json")
        val _columnIndexOfUrutan: Int = getColumnIndexOrThrow(_stmt, "urutan")
        // Uses the same single-step mapping as getById.
        val _result: WartaEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          val _tmpEditionId: String
          _tmpEditionId = _stmt.getText(_columnIndexOfEditionId)
          val _tmpJudul: String
          _tmpJudul = _stmt.getText(_columnIndexOfJudul)
          val _tmpIsi: String
          _tmpIsi = _stmt.getText(_columnIndexOfIsi)
          val _tmpKategori: String?
          if (_stmt.isNull(_columnIndexOfKategori)) {
            _tmpKategori = null
          } else {
            _tmpKategori = _stmt.getText(_columnIndexOfKategori)
          }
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
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpMediaType: String?
          if (_stmt.isNull(_columnIndexOfMediaType)) {
            _tmpMediaType = null
          } else {
            _tmpMediaType = _stmt.getText(_columnIndexOfMediaType)
          }
          val _tmpYoutubeUrl: String?
          if (_stmt.isNull(_columnIndexOfYoutubeUrl)) {
            _tmpYoutubeUrl = null
          } else {
            _tmpYoutubeUrl = _stmt.getText(_columnIndexOfYoutubeUrl)
          }
          val _tmpRsvpEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRsvpEnabled).toInt()
          _tmpRsvpEnabled = _tmp != 0
          val _tmpRsvpTitle: String?
          if (_stmt.isNull(_columnIndexOfRsvpTitle)) {
            _tmpRsvpTitle = null
          } else {
            _tmpRsvpTitle = _stmt.getText(_columnIndexOfRsvpTitle)
          }
          val _tmpRsvpSubmitText: String?
          if (_stmt.isNull(_columnIndexOfRsvpSubmitText)) {
            _tmpRsvpSubmitText = null
          } else {
            _tmpRsvpSubmitText = _stmt.getText(_columnIndexOfRsvpSubmitText)
          }
          val _tmpRsvpDeadline: String?
          if (_stmt.isNull(_columnIndexOfRsvpDeadline)) {
            _tmpRsvpDeadline = null
          } else {
            _tmpRsvpDeadline = _stmt.getText(_columnIndexOfRsvpDeadline)
          }
          val _tmpRsvpCapacity: Int?
          if (_stmt.isNull(_columnIndexOfRsvpCapacity)) {
            _tmpRsvpCapacity = null
          } else {
            _tmpRsvpCapacity = _stmt.getLong(_columnIndexOfRsvpCapacity).toInt()
          }
          val _tmpRsvpSchemaJson: String?
          if (_stmt.isNull(_columnIndexOfRsvpSchemaJson)) {
            _tmpRsvpSchemaJson = null
          } else {
            _tmpRsvpSchemaJson = _stmt.getText(_columnIndexOfRsvpSchemaJson)
          }
          val _tmpUrutan: Int
          _tmpUrutan = _stmt.getLong(_columnIndexOfUrutan).toInt()
          _result = WartaEntity(_tmpId,_tmpServerId,_tmpEditionId,_tmpJudul,_tmpIsi,_tmpKategori,_tmpTanggal,_tmpJam,_tmpLokasi,_tmpImageUrl,_tmpMediaType,_tmpYoutubeUrl,_tmpRsvpEnabled,_tmpRsvpTitle,_tmpRsvpSubmitText,_tmpRsvpDeadline,_tmpRsvpCapacity,_tmpRsvpSchemaJson,_tmpUrutan)
        } else {
          // As in getById, an unknown server id gives null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row of one edition. An edition with no rows is a no-op, and the number of
   * deleted rows is not reported.
   */
  public override suspend fun deleteByEdition(editionId: String) {
    val _sql: String = "DELETE FROM warta_items WHERE edition_id = ?"
    // Runs on a writable connection inside a transaction. As a write to warta_items, it makes
    // observeByEdition flows re-query, so an observer of the deleted edition then receives an
    // empty list.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, editionId)
        // A DELETE yields no rows, so a single step() runs it to completion, and its return value
        // is ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every entity field maps directly to a text, integer or null
     * column, so no type converter classes are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
