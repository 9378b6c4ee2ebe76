/*
 * Implements IbadahDao on a RoomDatabase. The two queries become Flows over ibadah_items that
 * re-run whenever that table changes, while insert and delete run as suspending write
 * transactions. Every read prepares its SQL, binds its single argument, resolves twenty column
 * indexes by name, maps each row field by field into an IbadahEntity and closes the statement in a
 * finally block. The insert adapter is built once in the constructor and shared by every insert
 * call; apart from it, the only state is the database handle. Rows written by insert or removed by
 * deleteByEdition reach open observers through that table's change tracking.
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
/**
 * Keeps the database handle it is given for its whole life; every query and write in this class
 * goes through it.
 */
public class IbadahDao_Impl(
  __db: RoomDatabase,
) : IbadahDao {
  private val __db: RoomDatabase

  /**
   * Built once and reused for every insert, so the SQL text and the binding order live in one
   * place.
   */
  private val __insertAdapterOfIbadahEntity: EntityInsertAdapter<IbadahEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfIbadahEntity = object : EntityInsertAdapter<IbadahEntity>() {
      // Twenty columns and twenty placeholders in the same order. The first is wrapped in nullif,
      // so an id of 0 becomes NULL and SQLite assigns a fresh rowid. Because of OR REPLACE, a
      // nonzero id that already exists, say 12, deletes the old row 12 and writes the new one
      // under the same key.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ibadah_items` (`id`,`edition_id`,`nama`,`jam`,`tanggal`,`lokasi`,`tema`,`pelayan_firman`,`koordinator`,`liturgi`,`pelantun_mazmur_label`,`pelantun_mazmur`,`bacaan_alkitab`,`majelis_bertugas`,`prokantor`,`pemusik`,`multimedia`,`youtube_url`,`kategori`,`urutan`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes run from 1 to 20 and must match the column list above. Adding a field
      // to IbadahEntity means updating the list, these indexes and both readers together.
      protected override fun bind(statement: SQLiteStatement, entity: IbadahEntity) {
        // Bound even when 0; the nullif in the SQL, not this code, decides whether SQLite
        // generates the key.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.editionId)
        // nama and jam are non-null in the entity and are bound as text directly, so every stored
        // row has values there.
        statement.bindText(3, entity.nama)
        statement.bindText(4, entity.jam)
        // Each optional field from tanggal through kategori follows this pattern: a null Kotlin
        // value becomes SQL NULL, and anything else, an empty string included, is bound as text.
        val _tmpTanggal: String? = entity.tanggal
        if (_tmpTanggal == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTanggal)
        }
        val _tmpLokasi: String? = entity.lokasi
        if (_tmpLokasi == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpLokasi)
        }
        val _tmpTema: String? = entity.tema
        if (_tmpTema == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpTema)
        }
        val _tmpPelayanFirman: String? = entity.pelayanFirman
        if (_tmpPelayanFirman == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPelayanFirman)
        }
        val _tmpKoordinator: String? = entity.koordinator
        if (_tmpKoordinator == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpKoordinator)
        }
        val _tmpLiturgi: String? = entity.liturgi
        if (_tmpLiturgi == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpLiturgi)
        }
        val _tmpPelantunMazmurLabel: String? = entity.pelantunMazmurLabel
        if (_tmpPelantunMazmurLabel == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpPelantunMazmurLabel)
        }
        val _tmpPelantunMazmur: String? = entity.pelantunMazmur
        if (_tmpPelantunMazmur == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpPelantunMazmur)
        }
        val _tmpBacaanAlkitab: String? = entity.bacaanAlkitab
        if (_tmpBacaanAlkitab == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpBacaanAlkitab)
        }
        val _tmpMajelisBertugas: String? = entity.majelisBertugas
        if (_tmpMajelisBertugas == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpMajelisBertugas)
        }
        val _tmpProkantor: String? = entity.prokantor
        if (_tmpProkantor == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpProkantor)
        }
        val _tmpPemusik: String? = entity.pemusik
        if (_tmpPemusik == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpPemusik)
        }
        val _tmpMultimedia: String? = entity.multimedia
        if (_tmpMultimedia == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpMultimedia)
        }
        val _tmpYoutubeUrl: String? = entity.youtubeUrl
        if (_tmpYoutubeUrl == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpYoutubeUrl)
        }
        val _tmpKategori: String? = entity.kategori
        if (_tmpKategori == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpKategori)
        }
        // urutan is widened to Long for binding; the readers narrow it back to Int, so any value
        // written here comes back unchanged.
        statement.bindLong(20, entity.urutan.toLong())
      }
    }
  }

  /**
   * Emits one edition's items sorted by urutan ascending, for example 0, 1, 2. Rows that share an
   * urutan value come back in no guaranteed order. An edition id with no items emits an empty
   * list.
   */
  public override fun observeByEdition(editionId: String): Flow<List<IbadahEntity>> {
    val _sql: String = "SELECT * FROM ibadah_items WHERE edition_id = ? ORDER BY urutan ASC"
    // Only changes to ibadah_items re-run this block; false means the query is not wrapped in a
    // transaction.
    return createFlow(__db, false, arrayOf("ibadah_items")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // Any exception from here on still lets the statement close, then reaches the flow's
      // collector as an error.
      try {
        // The edition id is bound as parameter 1, so its text is never parsed as SQL.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, editionId)
        // Indexes are resolved by name against SELECT *, so the mapping below does not depend on
        // the table's column order; a missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEditionId: Int = getColumnIndexOrThrow(_stmt, "edition_id")
        val _columnIndexOfNama: Int = getColumnIndexOrThrow(_stmt, "nama")
        val _columnIndexOfJam: Int = getColumnIndexOrThrow(_stmt, "jam")
        val _columnIndexOfTanggal: Int = getColumnIndexOrThrow(_stmt, "tanggal")
        val _columnIndexOfLokasi: Int = getColumnIndexOrThrow(_stmt, "lokasi")
        val _columnIndexOfTema: Int = getColumnIndexOrThrow(_stmt, "tema")
        val _columnIndexOfPelayanFirman: Int = getColumnIndexOrThrow(_stmt, "pelayan_firman")
        val _columnIndexOfKoordinator: Int = getColumnIndexOrThrow(_stmt, "koordinator")
        val _columnIndexOfLiturgi: Int = getColumnIndexOrThrow(_stmt, "liturgi")
        val _columnIndexOfPelantunMazmurLabel: Int = getColumnIndexOrThrow(_stmt, "pelantun_mazmur_label")
        val _columnIndexOfPelantunMazmur: Int = getColumnIndexOrThrow(_stmt, "pelantun_mazmur")
        val _columnIndexOfBacaanAlkitab: Int = getColumnIndexOrThrow(_stmt, "bacaan_alkitab")
        val _columnIndexOfMajelisBertugas: Int = getColumnIndexOrThrow(_stmt, "majelis_bertugas")
        val _columnIndexOfProkantor: Int = getColumnIndexOrThrow(_stmt, "prokantor")
        val _columnIndexOfPemusik: Int = getColumnIndexOrThrow(_stmt, "pemusik")
        val _columnIndexOfMultimedia: Int = getColumnIndexOrThrow(_stmt, "multimedia")
        val _columnIndexOfYoutubeUrl: Int = getColumnIndexOrThrow(_stmt, "youtube_url")
        val _columnIndexOfKategori: Int = getColumnIndexOrThrow(_stmt, "kategori")
        val _columnIndexOfUrutan: Int = getColumnIndexOrThrow(_stmt, "urutan")
        // A fresh list is built for each emission, so a list already emitted is not changed by
        // later ones.
        val _result: MutableList<IbadahEntity> = mutableListOf()
        // step() returns false after the last row, which ends the loop; with no matching rows the
        // list stays empty.
        while (_stmt.step()) {
          val _item: IbadahEntity
          val _tmpId: Long
          // The id read here is the stored key, the same value insert returned for this row.
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpEditionId: String
          // edition_id, nama and jam are read with no null check, matching their non-null types in
          // IbadahEntity.
          _tmpEditionId = _stmt.getText(_columnIndexOfEditionId)
          val _tmpNama: String
          _tmpNama = _stmt.getText(_columnIndexOfNama)
          val _tmpJam: String
          _tmpJam = _stmt.getText(_columnIndexOfJam)
          // Each optional column is checked with isNull first, so a SQL NULL becomes a Kotlin null
          // instead of being read as text; the same check repeats for every optional field below.
          val _tmpTanggal: String?
          if (_stmt.isNull(_columnIndexOfTanggal)) {
            _tmpTanggal = null
          } else {
            _tmpTanggal = _stmt.getText(_columnIndexOfTanggal)
          }
          val _tmpLokasi: String?
          if (_stmt.isNull(_columnIndexOfLokasi)) {
            _tmpLokasi = null
          } else {
            _tmpLokasi = _stmt.getText(_columnIndexOfLokasi)
          }
          val _tmpTema: String?
          if (_stmt.isNull(_columnIndexOfTema)) {
            _tmpTema = null
          } else {
            _tmpTema = _stmt.getText(_columnIndexOfTema)
          }
          val _tmpPelayanFirman: String?
          if (_stmt.isNull(_columnIndexOfPelayanFirman)) {
            _tmpPelayanFirman = null
          } else {
            _tmpPelayanFirman = _stmt.getText(_columnIndexOfPelayanFirman)
          }
          val _tmpKoordinator: String?
          if (_stmt.isNull(_columnIndexOfKoordinator)) {
            _tmpKoordinator = null
          } else {
            _tmpKoordinator = _stmt.getText(_columnIndexOfKoordinator)
          }
          val _tmpLiturgi: String?
          if (_stmt.isNull(_columnIndexOfLiturgi)) {
            _tmpLiturgi = null
          } else {
            _tmpLiturgi = _stmt.getText(_columnIndexOfLiturgi)
          }
          val _tmpPelantunMazmurLabel: String?
          if (_stmt.isNull(_columnIndexOfPelantunMazmurLabel)) {
            _tmpPelantunMazmurLabel = null
          } else {
            _tmpPelantunMazmurLabel = _stmt.getText(_columnIndexOfPelantunMazmurLabel)
          }
          val _tmpPelantunMazmur: String?
          if (_stmt.isNull(_columnIndexOfPelantunMazmur)) {
            _tmpPelantunMazmur = null
          } else {
            _tmpPelantunMazmur = _stmt.getText(_columnIndexOfPelantunMazmur)
          }
          val _tmpBacaanAlkitab: String?
          if (_stmt.isNull(_columnIndexOfBacaanAlkitab)) {
            _tmpBacaanAlkitab = null
          } else {
            _tmpBacaanAlkitab = _stmt.getText(_columnIndexOfBacaanAlkitab)
          }
          val _tmpMajelisBertugas: String?
          if (_stmt.isNull(_columnIndexOfMajelisBertugas)) {
            _tmpMajelisBertugas = null
          } else {
            _tmpMajelisBertugas = _stmt.getText(_columnIndexOfMajelisBertugas)
          }
          val _tmpProkantor: String?
          if (_stmt.isNull(_columnIndexOfProkantor)) {
            _tmpProkantor = null
          } else {
            _tmpProkantor = _stmt.getText(_columnIndexOfProkantor)
          }
          val _tmpPemusik: String?
          if (_stmt.isNull(_columnIndexOfPemusik)) {
            _tmpPemusik = null
          } else {
            _tmpPemusik = _stmt.getText(_columnIndexOfPemusik)
          }
          val _tmpMultimedia: String?
          if (_stmt.isNull(_columnIndexOfMultimedia)) {
            _tmpMultimedia = null
          } else {
            _tmpMultimedia = _stmt.getText(_columnIndexOfMultimedia)
          }
          val _tmpYoutubeUrl: String?
          if (_stmt.isNull(_columnIndexOfYoutubeUrl)) {
            _tmpYoutubeUrl = null
          } else {
            _tmpYoutubeUrl = _stmt.getText(_columnIndexOfYoutubeUrl)
          }
          val _tmpKategori: String?
          if (_stmt.isNull(_columnIndexOfKategori)) {
            _tmpKategori = null
          } else {
            _tmpKategori = _stmt.getText(_columnIndexOfKategori)
          }
          val _tmpUrutan: Int
          // Narrowed from Long to Int; values bound by the insert adapter came from an Int, so
          // they fit.
          _tmpUrutan = _stmt.getLong(_columnIndexOfUrutan).toInt()
          // Arguments are positional and must follow the IbadahEntity constructor order exactly.
          // Two neighbouring String? values swapped here would still compile but land in the wrong
          // properties.
          _item = IbadahEntity(_tmpId,_tmpEditionId,_tmpNama,_tmpJam,_tmpTanggal,_tmpLokasi,_tmpTema,_tmpPelayanFirman,_tmpKoordinator,_tmpLiturgi,_tmpPelantunMazmurLabel,_tmpPelantunMazmur,_tmpBacaanAlkitab,_tmpMajelisBertugas,_tmpProkantor,_tmpPemusik,_tmpMultimedia,_tmpYoutubeUrl,_tmpKategori,_tmpUrutan)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or read throws
        // partway through.
        _stmt.close()
      }
    }
  }

  /**
   * Emits the row with this id, or null when there is none or after it is deleted. The query
   * re-runs on every change to ibadah_items, not only on changes to this row.
   */
  public override fun observeById(id: Long): Flow<IbadahEntity?> {
    val _sql: String = "SELECT * FROM ibadah_items WHERE id = ?"
    return createFlow(__db, false, arrayOf("ibadah_items")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound as a long, matching the integer primary key.
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEditionId: Int = getColumnIndexOrThrow(_stmt, "edition_id")
        val _columnIndexOfNama: Int = getColumnIndexOrThrow(_stmt, "nama")
        val _columnIndexOfJam: Int = getColumnIndexOrThrow(_stmt, "jam")
        val _columnIndexOfTanggal: Int = getColumnIndexOrThrow(_stmt, "tanggal")
        val _columnIndexOfLokasi: Int = getColumnIndexOrThrow(_stmt, "lokasi")
        val _columnIndexOfTema: Int = getColumnIndexOrThrow(_stmt, "tema")
        val _columnIndexOfPelayanFirman: Int = getColumnIndexOrThrow(_stmt, "pelayan_firman")
        val _columnIndexOfKoordinator: Int = getColumnIndexOrThrow(_stmt, "koordinator")
        val _columnIndexOfLiturgi: Int = getColumnIndexOrThrow(_stmt, "liturgi")
        val _columnIndexOfPelantunMazmurLabel: Int = getColumnIndexOrThrow(_stmt, "pelantun_mazmur_label")
        val _columnIndexOfPelantunMazmur: Int = getColumnIndexOrThrow(_stmt, "pelantun_mazmur")
        val _columnIndexOfBacaanAlkitab: Int = getColumnIndexOrThrow(_stmt, "bacaan_alkitab")
        val _columnIndexOfMajelisBertugas: Int = getColumnIndexOrThrow(_stmt, "majelis_bertugas")
        val _columnIndexOfProkantor: Int = getColumnIndexOrThrow(_stmt, "prokantor")
        val _columnIndexOfPemusik: Int = getColumnIndexOrThrow(_stmt, "pemusik")
        val _columnIndexOfMultimedia: Int = getColumnIndexOrThrow(_stmt, "multimedia")
        val _columnIndexOfYoutubeUrl: Int = getColumnIndexOrThrow(_stmt, "youtube_url")
        val _columnIndexOfKategori: Int = getColumnIndexOrThrow(_stmt, "kategori")
        val _columnIndexOfUrutan: Int = getColumnIndexOrThrow(_stmt, "urutan")
        // id is the primary key, so at most one row can match and a single step() is enough.
        val _result: IbadahEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpEditionId: String
          _tmpEditionId = _stmt.getText(_columnIndexOfEditionId)
          val _tmpNama: String
          _tmpNama = _stmt.getText(_columnIndexOfNama)
          val _tmpJam: String
          _tmpJam = _stmt.getText(_columnIndexOfJam)
          val _tmpTanggal: String?
          if (_stmt.isNull(_columnIndexOfTanggal)) {
            _tmpTanggal = null
          } else {
            _tmpTanggal = _stmt.getText(_columnIndexOfTanggal)
          }
          val _tmpLokasi: String?
          if (_stmt.isNull(_columnIndexOfLokasi)) {
            _tmpLokasi = null
          } else {
            _tmpLokasi = _stmt.getText(_columnIndexOfLokasi)
          }
          val _tmpTema: String?
          if (_stmt.isNull(_columnIndexOfTema)) {
            _tmpTema = null
          } else {
            _tmpTema = _stmt.getText(_columnIndexOfTema)
          }
          val _tmpPelayanFirman: String?
          if (_stmt.isNull(_columnIndexOfPelayanFirman)) {
            _tmpPelayanFirman = null
          } else {
            _tmpPelayanFirman = _stmt.getText(_columnIndexOfPelayanFirman)
          }
          val _tmpKoordinator: String?
          if (_stmt.isNull(_columnIndexOfKoordinator)) {
            _tmpKoordinator = null
          } else {
            _tmpKoordinator = _stmt.getText(_columnIndexOfKoordinator)
          }
          val _tmpLiturgi: String?
          if (_stmt.isNull(_columnIndexOfLiturgi)) {
            _tmpLiturgi = null
          } else {
            _tmpLiturgi = _stmt.getText(_columnIndexOfLiturgi)
          }
          val _tmpPelantunMazmurLabel: String?
          if (_stmt.isNull(_columnIndexOfPelantunMazmurLabel)) {
            _tmpPelantunMazmurLabel = null
          } else {
            _tmpPelantunMazmurLabel = _stmt.getText(_columnIndexOfPelantunMazmurLabel)
          }
          val _tmpPelantunMazmur: String?
          if (_stmt.isNull(_columnIndexOfPelantunMazmur)) {
            _tmpPelantunMazmur = null
          } else {
            _tmpPelantunMazmur = _stmt.getText(_columnIndexOfPelantunMazmur)
          }
          val _tmpBacaanAlkitab: String?
          if (_stmt.isNull(_columnIndexOfBacaanAlkitab)) {
            _tmpBacaanAlkitab = null
          } else {
            _tmpBacaanAlkitab = _stmt.getText(_columnIndexOfBacaanAlkitab)
          }
          val _tmpMajelisBertugas: String?
          if (_stmt.isNull(_columnIndexOfMajelisBertugas)) {
            _tmpMajelisBertugas = null
          } else {
            _tmpMajelisBertugas = _stmt.getText(_columnIndexOfMajelisBertugas)
          }
          val _tmpProkantor: String?
          if (_stmt.isNull(_columnIndexOfProkantor)) {
            _tmpProkantor = null
          } else {
            _tmpProkantor = _stmt.getText(_columnIndexOfProkantor)
          }
          val _tmpPemusik: String?
          if (_stmt.isNull(_columnIndexOfPemusik)) {
            _tmpPemusik = null
          } else {
            _tmpPemusik = _stmt.getText(_columnIndexOfPemusik)
          }
          val _tmpMultimedia: String?
          if (_stmt.isNull(_columnIndexOfMultimedia)) {
            _tmpMultimedia = null
          } else {
            _tmpMultimedia = _stmt.getText(_columnIndexOfMultimedia)
          }
          val _tmpYoutubeUrl: String?
          if (_stmt.isNull(_columnIndexOfYoutubeUrl)) {
            _tmpYoutubeUrl = null
          } else {
            _tmpYoutubeUrl = _stmt.getText(_columnIndexOfYoutubeUrl)
          }
          val _tmpKategori: String?
          if (_stmt.isNull(_columnIndexOfKategori)) {
            _tmpKategori = null
          } else {
            _tmpKategori = _stmt.getText(_columnIndexOfKategori)
          }
          val _tmpUrutan: Int
          _tmpUrutan = _stmt.getLong(_columnIndexOfUrutan).toInt()
          // The same field-by-field mapping as in observeByEdition, applied to the one row.
          _result = IbadahEntity(_tmpId,_tmpEditionId,_tmpNama,_tmpJam,_tmpTanggal,_tmpLokasi,_tmpTema,_tmpPelayanFirman,_tmpKoordinator,_tmpLiturgi,_tmpPelantunMazmurLabel,_tmpPelantunMazmur,_tmpBacaanAlkitab,_tmpMajelisBertugas,_tmpProkantor,_tmpPemusik,_tmpMultimedia,_tmpYoutubeUrl,_tmpKategori,_tmpUrutan)
        } else {
          // An id with no row yields null, not an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs in a write transaction and returns the rowid SQLite used. With OR REPLACE, replacing an
   * existing row 12 returns 12 again; an id of 0 returns the newly assigned key.
   */
  public override suspend fun insert(item: IbadahEntity): Long = performSuspending(__db, false,
      true) { _connection ->
    val _result: Long = __insertAdapterOfIbadahEntity.insertAndReturnId(_connection, item)
    _result
  }

  /**
   * Deletes every item of one edition in a single write transaction; matching zero rows is not an
   * error. After the change, open observeByEdition flows query again, so one watching that edition
   * emits an empty list if no items of it remain.
   */
  public override suspend fun deleteByEdition(editionId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM ibadah_items WHERE edition_id = ?"
    // The statement is prepared on the transaction's connection, so the delete commits or rolls
    // back with that transaction.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, editionId)
      // A DELETE returns no rows, so one step() runs it to completion.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empty because every column is stored as text or integer without a type converter.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
