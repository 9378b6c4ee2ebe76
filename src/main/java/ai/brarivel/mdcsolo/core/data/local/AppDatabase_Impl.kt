/*
 * Keeps the app's local SQLite store through Room: it declares fifteen entity tables plus Room's
 * own bookkeeping table, and checks that an existing file still matches that schema. It also
 * exposes one lazily built DAO per table group. Room drives the open delegate in a set order.
 * createAllTables runs for a new file, onPreMigrate runs before any migration, onValidateSchema
 * follows creation or migration, and onOpen then starts change tracking. The invalidation tracker
 * gets the same fifteen table names, so observers learn of writes to any of them. Every DAO
 * receives this database instance as its constructor argument.
 */
package ai.brarivel.mdcsolo.core.data.local

import ai.brarivel.mdcsolo.core.data.local.model.UserDao
import ai.brarivel.mdcsolo.core.data.local.model.UserDao_Impl
import ai.brarivel.mdcsolo.core.data.warta.AudioDao
import ai.brarivel.mdcsolo.core.data.warta.AudioDao_Impl
import ai.brarivel.mdcsolo.core.data.warta.DoaDao
import ai.brarivel.mdcsolo.core.data.warta.DoaDao_Impl
import ai.brarivel.mdcsolo.core.data.warta.EditionMetaDao
import ai.brarivel.mdcsolo.core.data.warta.EditionMetaDao_Impl
import ai.brarivel.mdcsolo.core.data.warta.GaleriDao
import ai.brarivel.mdcsolo.core.data.warta.GaleriDao_Impl
import ai.brarivel.mdcsolo.core.data.warta.IbadahDao
import ai.brarivel.mdcsolo.core.data.warta.IbadahDao_Impl
import ai.brarivel.mdcsolo.core.data.warta.IbadahReminderDao
import ai.brarivel.mdcsolo.core.data.warta.IbadahReminderDao_Impl
import ai.brarivel.mdcsolo.core.data.warta.KegiatanDao
import ai.brarivel.mdcsolo.core.data.warta.KegiatanDao_Impl
import ai.brarivel.mdcsolo.core.data.warta.KegiatanReminderDao
import ai.brarivel.mdcsolo.core.data.warta.KegiatanReminderDao_Impl
import ai.brarivel.mdcsolo.core.data.warta.LaguDao
import ai.brarivel.mdcsolo.core.data.warta.LaguDao_Impl
import ai.brarivel.mdcsolo.core.data.warta.OrgConfigDao
import ai.brarivel.mdcsolo.core.data.warta.OrgConfigDao_Impl
import ai.brarivel.mdcsolo.core.data.warta.RenunganDao
import ai.brarivel.mdcsolo.core.data.warta.RenunganDao_Impl
import ai.brarivel.mdcsolo.core.data.warta.RenunganNoteDao
import ai.brarivel.mdcsolo.core.data.warta.RenunganNoteDao_Impl
import ai.brarivel.mdcsolo.core.data.warta.VideoDao
import ai.brarivel.mdcsolo.core.data.warta.VideoDao_Impl
import ai.brarivel.mdcsolo.core.data.warta.WartaDao
import ai.brarivel.mdcsolo.core.data.warta.WartaDao_Impl

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

import kotlin.reflect.KClass

/**
 * Opens, creates and validates the fifteen tables and hands out one DAO of each kind per
 * database instance.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION"])
internal class AppDatabase_Impl : AppDatabase() {
    /**
     * Each DAO field wraps its implementation in Kotlin's default lazy, which is synchronized. The
     * object is built on the first accessor call and then reused, and two threads asking at the
     * same moment still end up sharing one instance. Each DAO is handed this database, so a second
     * AppDatabase_Impl gets its own separate set of DAOs and never shares these.
     */
    private val _userDao: Lazy<UserDao> = lazy {
        UserDao_Impl(this)
    }

    /**
     * Backs editionMetaDao(); nothing is constructed until that accessor is first called, so code
     * paths that never ask for it never pay for building it.
     */
    private val _editionMetaDao: Lazy<EditionMetaDao> = lazy {
        EditionMetaDao_Impl(this)
    }

    private val _ibadahDao: Lazy<IbadahDao> = lazy {
        IbadahDao_Impl(this)
    }

    private val _wartaDao: Lazy<WartaDao> = lazy {
        WartaDao_Impl(this)
    }

    private val _renunganDao: Lazy<RenunganDao> = lazy {
        RenunganDao_Impl(this)
    }

    private val _renunganNoteDao: Lazy<RenunganNoteDao> = lazy {
        RenunganNoteDao_Impl(this)
    }

    private val _laguDao: Lazy<LaguDao> = lazy {
        LaguDao_Impl(this)
    }

    private val _doaDao: Lazy<DoaDao> = lazy {
        DoaDao_Impl(this)
    }

    private val _videoDao: Lazy<VideoDao> = lazy {
        VideoDao_Impl(this)
    }

    private val _audioDao: Lazy<AudioDao> = lazy {
        AudioDao_Impl(this)
    }

    private val _kegiatanDao: Lazy<KegiatanDao> = lazy {
        KegiatanDao_Impl(this)
    }

    private val _galeriDao: Lazy<GaleriDao> = lazy {
        GaleriDao_Impl(this)
    }

    private val _orgConfigDao: Lazy<OrgConfigDao> = lazy {
        OrgConfigDao_Impl(this)
    }

    private val _ibadahReminderDao: Lazy<IbadahReminderDao> = lazy {
        IbadahReminderDao_Impl(this)
    }

    private val _kegiatanReminderDao: Lazy<KegiatanReminderDao> = lazy {
        KegiatanReminderDao_Impl(this)
    }

    /**
     * Builds the object Room consults every time the file is opened. The first argument, 8, is the
     * schema version; Room compares it with the version stored in the file and runs migrations
     * when the file is older. The first string is the identity hash, the same text createAllTables
     * writes into room_master_table. If the schema here changes while the stored hash stays the
     * same, Room refuses to open the file.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(8,
                "ad32b508fa882170cf3b9b38c7d5caf0", "0182d2d20c4c8d17aa47b465568aeb55") {
            // Runs when Room creates the file from scratch, and again after dropAllTables during a
            // destructive rebuild. Every statement uses IF NOT EXISTS, so a table that is already
            // present is left as it is rather than raising an error. No statement here inserts
            // data except the single bookkeeping row at the end.
            public override fun createAllTables(connection: SQLiteConnection) {
                // In users, name, email, auth_provider and provider_user_id are required, and role
                // is the only column that may be null. The AUTOINCREMENT id means SQLite never
                // hands out the id of a deleted row again.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `auth_provider` TEXT NOT NULL, `provider_user_id` TEXT NOT NULL, `role` TEXT)")
                // edition_meta is keyed by a TEXT id supplied with the row rather than assigned by
                // SQLite, so two rows with the same id collide on the primary key. is_published,
                // is_current and synced_at are required INTEGER columns.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `edition_meta` (`id` TEXT NOT NULL, `org_id` TEXT NOT NULL, `edition_date` TEXT NOT NULL, `title` TEXT, `is_published` INTEGER NOT NULL, `is_current` INTEGER NOT NULL, `synced_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Every *_items table carries a required edition_id TEXT, but none of them
                // declares a FOREIGN KEY. SQLite therefore does not check that the edition exists,
                // and deleting an edition_meta row leaves these rows in place. urutan is a
                // required INTEGER in each item table except renungan_items.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ibadah_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `edition_id` TEXT NOT NULL, `nama` TEXT NOT NULL, `jam` TEXT NOT NULL, `tanggal` TEXT, `lokasi` TEXT, `tema` TEXT, `pelayan_firman` TEXT, `koordinator` TEXT, `liturgi` TEXT, `pelantun_mazmur_label` TEXT, `pelantun_mazmur` TEXT, `bacaan_alkitab` TEXT, `majelis_bertugas` TEXT, `prokantor` TEXT, `pemusik` TEXT, `multimedia` TEXT, `youtube_url` TEXT, `kategori` TEXT, `urutan` INTEGER NOT NULL)")
                // warta_items has its own AUTOINCREMENT id and also a separate nullable server_id,
                // so the local id and any server identifier are independent, and a row may lack
                // the latter. rsvp_enabled is required, while rsvp_capacity and the other rsvp_*
                // columns may be null.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `warta_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` TEXT, `edition_id` TEXT NOT NULL, `judul` TEXT NOT NULL, `isi` TEXT NOT NULL, `kategori` TEXT, `tanggal` TEXT, `jam` TEXT, `lokasi` TEXT, `image_url` TEXT, `media_type` TEXT, `youtube_url` TEXT, `rsvp_enabled` INTEGER NOT NULL, `rsvp_title` TEXT, `rsvp_submit_text` TEXT, `rsvp_deadline` TEXT, `rsvp_capacity` INTEGER, `rsvp_schema_json` TEXT, `urutan` INTEGER NOT NULL)")
                // renungan_items requires judul, ayat_ref and isi, and stores is_main as a
                // required INTEGER. It is the one item table with no urutan column.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `renungan_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `edition_id` TEXT NOT NULL, `judul` TEXT NOT NULL, `ayat_ref` TEXT NOT NULL, `ayat_teks` TEXT, `isi` TEXT NOT NULL, `penulis` TEXT, `hari` TEXT, `tanggal` TEXT, `is_main` INTEGER NOT NULL)")
                // ibadah_id is a nullable INTEGER with no foreign key. A song row may therefore
                // point at no ibadah_items row at all, or at an id whose row has since been
                // deleted.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `lagu_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `edition_id` TEXT NOT NULL, `ibadah_id` INTEGER, `nomor` TEXT, `judul` TEXT NOT NULL, `buku` TEXT, `ayat` TEXT, `nada_dasar` TEXT, `urutan` INTEGER NOT NULL)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `doa_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `edition_id` TEXT NOT NULL, `nama` TEXT NOT NULL, `isi` TEXT NOT NULL, `status` TEXT, `urutan` INTEGER NOT NULL)")
                // video_items and the audio_items table on the next line declare the same eight
                // columns, with identical types and nullability.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `video_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `edition_id` TEXT NOT NULL, `judul` TEXT NOT NULL, `pembicara` TEXT, `durasi` TEXT, `url` TEXT, `tanggal` TEXT, `urutan` INTEGER NOT NULL)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `audio_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `edition_id` TEXT NOT NULL, `judul` TEXT NOT NULL, `pembicara` TEXT, `durasi` TEXT, `url` TEXT, `tanggal` TEXT, `urutan` INTEGER NOT NULL)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `kegiatan_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `edition_id` TEXT NOT NULL, `nama` TEXT NOT NULL, `tanggal` TEXT, `jam` TEXT, `lokasi` TEXT, `keterangan` TEXT, `urutan` INTEGER NOT NULL)")
                // Every galeri_items column is NOT NULL, including url and tipe, so an insert that
                // leaves either of them null is rejected by SQLite.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `galeri_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `edition_id` TEXT NOT NULL, `judul` TEXT NOT NULL, `url` TEXT NOT NULL, `tipe` TEXT NOT NULL, `urutan` INTEGER NOT NULL)")
                // org_config holds 33 columns under a TEXT id supplied with the row. Only id,
                // org_id and church_name, plus the INTEGER columns member_count, schema_version,
                // latest_apk_version and synced_at, are NOT NULL. Its schema_version column is
                // ordinary row data, separate from the version 8 given to the open delegate.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `org_config` (`id` TEXT NOT NULL, `org_id` TEXT NOT NULL, `church_name` TEXT NOT NULL, `greeting_text` TEXT, `tagline` TEXT, `denomination` TEXT, `splash_image_url` TEXT, `onboarding_1_url` TEXT, `onboarding_2_url` TEXT, `onboarding_3_url` TEXT, `onboarding_data` TEXT, `logo_url` TEXT, `app_icon` TEXT, `cover_url` TEXT, `onboarding_bg_url` TEXT, `brand_color` TEXT, `address` TEXT, `phone` TEXT, `email` TEXT, `website` TEXT, `whatsapp` TEXT, `bank_accounts` TEXT, `qris_url` TEXT, `hero_image_url` TEXT, `youtube_channel_id` TEXT, `leadership_data` TEXT, `member_count` INTEGER NOT NULL, `terminology_json` TEXT, `schema_version` INTEGER NOT NULL, `data_version` TEXT, `latest_apk_version` INTEGER NOT NULL, `latest_apk_url` TEXT, `synced_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Each reminder table uses the item id as its whole primary key, so there is at
                // most one reminder row per ibadah or kegiatan id; enabled and created_at are
                // required INTEGERs. No foreign key ties these ids to ibadah_items or
                // kegiatan_items, so a reminder can outlive its item.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ibadah_reminders` (`ibadah_id` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`ibadah_id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `kegiatan_reminders` (`kegiatan_id` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`kegiatan_id`))")
                // renungan_notes is keyed by a TEXT id supplied with the row. Apart from the
                // nullable tanggal, every column is required: edition_id, judul, is_bookmarked,
                // note_text and updated_at.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `renungan_notes` (`id` TEXT NOT NULL, `edition_id` TEXT NOT NULL, `judul` TEXT NOT NULL, `tanggal` TEXT, `is_bookmarked` INTEGER NOT NULL, `note_text` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // room_master_table is Room's own bookkeeping table. It is not one of the fifteen
                // entity tables, is not dropped by dropAllTables, and is not checked by
                // onValidateSchema.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The fixed row id of 42 combined with INSERT OR REPLACE keeps exactly one row.
                // Re-running this overwrites the stored hash instead of adding a second row. The
                // stored value equals the first string passed to RoomOpenDelegate above.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ad32b508fa882170cf3b9b38c7d5caf0')")
            }

            // Drops the fifteen entity tables and every row they hold; IF EXISTS lets a table that
            // is already missing be skipped without error. room_master_table stays, and its row is
            // replaced when createAllTables runs afterwards. No table declares foreign keys, so
            // the order of these drops has no effect.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `users`")
                connection.execSQL("DROP TABLE IF EXISTS `edition_meta`")
                connection.execSQL("DROP TABLE IF EXISTS `ibadah_items`")
                connection.execSQL("DROP TABLE IF EXISTS `warta_items`")
                connection.execSQL("DROP TABLE IF EXISTS `renungan_items`")
                connection.execSQL("DROP TABLE IF EXISTS `lagu_items`")
                connection.execSQL("DROP TABLE IF EXISTS `doa_items`")
                connection.execSQL("DROP TABLE IF EXISTS `video_items`")
                connection.execSQL("DROP TABLE IF EXISTS `audio_items`")
                connection.execSQL("DROP TABLE IF EXISTS `kegiatan_items`")
                connection.execSQL("DROP TABLE IF EXISTS `galeri_items`")
                connection.execSQL("DROP TABLE IF EXISTS `org_config`")
                connection.execSQL("DROP TABLE IF EXISTS `ibadah_reminders`")
                connection.execSQL("DROP TABLE IF EXISTS `kegiatan_reminders`")
                connection.execSQL("DROP TABLE IF EXISTS `renungan_notes`")
            }

            // Called on each open, once creation or migration and validation have succeeded. It
            // hooks the invalidation tracker into this connection, so writes to the tables listed
            // in createInvalidationTracker reach observers. Without this call, observed queries
            // would not be told that their tables changed.
            public override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            // Runs before any migration step and removes the sync triggers Room keeps for FTS
            // tables, so migrations can alter tables without tripping them. No table in this
            // schema is an FTS table, and the empty _shadowTablesMap in createInvalidationTracker
            // matches that.
            public override fun onPreMigrate(connection: SQLiteConnection): Unit {
                dropFtsSyncTriggers(connection)
            }

            // Compares each expected table with what the open file actually contains, in the same
            // order the tables are created. It returns on the first difference, so at most one
            // table is reported per open. A false result makes Room refuse the database, with a
            // message naming the table, its entity class, and the expected and found layouts.
            public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                val _columnsUsers: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // TableInfo.Column takes, in order, the name, the SQLite type, the NOT NULL flag,
                // the position within the primary key, the default value and the origin. Here id
                // has key position 1 and is the only key column; position 0 on every other column
                // means it is not part of the key. No column expects a default, just as the CREATE
                // statement declares none.
                _columnsUsers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("auth_provider", TableInfo.Column("auth_provider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("provider_user_id", TableInfo.Column("provider_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // role is the one column here expected to allow null. Suppose a migration created
                // it as TEXT NOT NULL: the found NOT NULL flag is true against false here, so
                // equals fails. Validation then stops at this table, and users is named in the
                // message.
                _columnsUsers.put("role", TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // No foreign keys or indices are expected. An index added to the file, whether by
                // hand or by a migration, would make the found set non-empty and count as a
                // mismatch.
                val _foreignKeysUsers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesUsers: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoUsers: TableInfo = TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers)
                // read asks SQLite for the live table's columns, foreign keys and indices. If the
                // table is missing, the result has no columns, and the comparison below fails.
                val _existingUsers: TableInfo = read(connection, "users")
                // equals compares the table name, the column map and the key and index sets. The
                // order in which columns are put into the map therefore does not matter; only
                // names, types, flags and key positions do.
                if (!_infoUsers.equals(_existingUsers)) {
                    // The message joins margin-trimmed raw strings with the text form of both
                    // TableInfo values. It gives the table name, the entity class in parentheses,
                    // then the expected layout followed by the found one.
                    return RoomOpenDelegate.ValidationResult(false, """
                    |users(ai.brarivel.mdcsolo.core.data.local.model.UserEntity).
                    | Expected:
                    |""".trimMargin() + _infoUsers + """

                    | Found:
                    |""".trimMargin() + _existingUsers)
                }
                // edition_meta is the first table checked with a TEXT primary key: id is TEXT at
                // key position 1. is_published, is_current and synced_at are expected as NOT NULL
                // INTEGERs, and only title may be null.
                val _columnsEditionMeta: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsEditionMeta.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEditionMeta.put("org_id", TableInfo.Column("org_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEditionMeta.put("edition_date", TableInfo.Column("edition_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEditionMeta.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEditionMeta.put("is_published", TableInfo.Column("is_published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEditionMeta.put("is_current", TableInfo.Column("is_current", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEditionMeta.put("synced_at", TableInfo.Column("synced_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysEditionMeta: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesEditionMeta: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoEditionMeta: TableInfo = TableInfo("edition_meta", _columnsEditionMeta, _foreignKeysEditionMeta, _indicesEditionMeta)
                val _existingEditionMeta: TableInfo = read(connection, "edition_meta")
                if (!_infoEditionMeta.equals(_existingEditionMeta)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                    |edition_meta(ai.brarivel.mdcsolo.core.data.warta.EditionMetaEntity).
                    | Expected:
                    |""".trimMargin() + _infoEditionMeta + """

                    | Found:
                    |""".trimMargin() + _existingEditionMeta)
                }
                // ibadah_items expects 20 columns. Besides id, only edition_id, nama, jam and
                // urutan are NOT NULL, and the other fifteen TEXT columns accept null. A file
                // where, for example, tema had been made NOT NULL fails here.
                val _columnsIbadahItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsIbadahItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIbadahItems.put("edition_id", TableInfo.Column("edition_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIbadahItems.put("nama", TableInfo.Column("nama", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIbadahItems.put("jam", TableInfo.Column("jam", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIbadahItems.put("tanggal", TableInfo.Column("tanggal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIbadahItems.put("lokasi", TableInfo.Column("lokasi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIbadahItems.put("tema", TableInfo.Column("tema", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIbadahItems.put("pelayan_firman", TableInfo.Column("pelayan_firman", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIbadahItems.put("koordinator", TableInfo.Column("koordinator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIbadahItems.put("liturgi", TableInfo.Column("liturgi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIbadahItems.put("pelantun_mazmur_label", TableInfo.Column("pelantun_mazmur_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIbadahItems.put("pelantun_mazmur", TableInfo.Column("pelantun_mazmur", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIbadahItems.put("bacaan_alkitab", TableInfo.Column("bacaan_alkitab", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIbadahItems.put("majelis_bertugas", TableInfo.Column("majelis_bertugas", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIbadahItems.put("prokantor", TableInfo.Column("prokantor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIbadahItems.put("pemusik", TableInfo.Column("pemusik", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIbadahItems.put("multimedia", TableInfo.Column("multimedia", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIbadahItems.put("youtube_url", TableInfo.Column("youtube_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIbadahItems.put("kategori", TableInfo.Column("kategori", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIbadahItems.put("urutan", TableInfo.Column("urutan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysIbadahItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesIbadahItems: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoIbadahItems: TableInfo = TableInfo("ibadah_items", _columnsIbadahItems, _foreignKeysIbadahItems, _indicesIbadahItems)
                val _existingIbadahItems: TableInfo = read(connection, "ibadah_items")
                if (!_infoIbadahItems.equals(_existingIbadahItems)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                    |ibadah_items(ai.brarivel.mdcsolo.core.data.warta.IbadahEntity).
                    | Expected:
                    |""".trimMargin() + _infoIbadahItems + """

                    | Found:
                    |""".trimMargin() + _existingIbadahItems)
                }
                // warta_items expects 19 columns. rsvp_capacity is its only nullable INTEGER,
                // while rsvp_enabled and urutan are NOT NULL INTEGERs. A migration that adds
                // rsvp_capacity as NOT NULL would fail this check.
                val _columnsWartaItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsWartaItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWartaItems.put("server_id", TableInfo.Column("server_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWartaItems.put("edition_id", TableInfo.Column("edition_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWartaItems.put("judul", TableInfo.Column("judul", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWartaItems.put("isi", TableInfo.Column("isi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWartaItems.put("kategori", TableInfo.Column("kategori", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWartaItems.put("tanggal", TableInfo.Column("tanggal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWartaItems.put("jam", TableInfo.Column("jam", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWartaItems.put("lokasi", TableInfo.Column("lokasi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWartaItems.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWartaItems.put("media_type", TableInfo.Column("media_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWartaItems.put("youtube_url", TableInfo.Column("youtube_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWartaItems.put("rsvp_enabled", TableInfo.Column("rsvp_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWartaItems.put("rsvp_title", TableInfo.Column("rsvp_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWartaItems.put("rsvp_submit_text", TableInfo.Column("rsvp_submit_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWartaItems.put("rsvp_deadline", TableInfo.Column("rsvp_deadline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWartaItems.put("rsvp_capacity", TableInfo.Column("rsvp_capacity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWartaItems.put("rsvp_schema_json", TableInfo.Column("rsvp_schema_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWartaItems.put("urutan", TableInfo.Column("urutan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysWartaItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesWartaItems: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoWartaItems: TableInfo = TableInfo("warta_items", _columnsWartaItems, _foreignKeysWartaItems, _indicesWartaItems)
                val _existingWartaItems: TableInfo = read(connection, "warta_items")
                if (!_infoWartaItems.equals(_existingWartaItems)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                    |warta_items(ai.brarivel.mdcsolo.core.data.warta.WartaEntity).
                    | Expected:
                    |""".trimMargin() + _infoWartaItems + """

                    | Found:
                    |""".trimMargin() + _existingWartaItems)
                }
                // renungan_items expects ten columns and, unlike the other *_items tables, no
                // urutan. is_main must be a NOT NULL INTEGER and ayat_ref a NOT NULL TEXT.
                val _columnsRenunganItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsRenunganItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRenunganItems.put("edition_id", TableInfo.Column("edition_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRenunganItems.put("judul", TableInfo.Column("judul", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRenunganItems.put("ayat_ref", TableInfo.Column("ayat_ref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRenunganItems.put("ayat_teks", TableInfo.Column("ayat_teks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRenunganItems.put("isi", TableInfo.Column("isi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRenunganItems.put("penulis", TableInfo.Column("penulis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRenunganItems.put("hari", TableInfo.Column("hari", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRenunganItems.put("tanggal", TableInfo.Column("tanggal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRenunganItems.put("is_main", TableInfo.Column("is_main", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysRenunganItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesRenunganItems: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoRenunganItems: TableInfo = TableInfo("renungan_items", _columnsRenunganItems, _foreignKeysRenunganItems, _indicesRenunganItems)
                val _existingRenunganItems: TableInfo = read(connection, "renungan_items")
                if (!_infoRenunganItems.equals(_existingRenunganItems)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                    |renungan_items(ai.brarivel.mdcsolo.core.data.warta.RenunganEntity).
                    | Expected:
                    |""".trimMargin() + _infoRenunganItems + """

                    | Found:
                    |""".trimMargin() + _existingRenunganItems)
                }
                // lagu_items expects ibadah_id as a nullable INTEGER with no foreign key recorded.
                // A file whose ibadah_id carried a REFERENCES clause would produce a non-empty
                // found set and fail against the empty one here.
                val _columnsLaguItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsLaguItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLaguItems.put("edition_id", TableInfo.Column("edition_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLaguItems.put("ibadah_id", TableInfo.Column("ibadah_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLaguItems.put("nomor", TableInfo.Column("nomor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLaguItems.put("judul", TableInfo.Column("judul", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLaguItems.put("buku", TableInfo.Column("buku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLaguItems.put("ayat", TableInfo.Column("ayat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLaguItems.put("nada_dasar", TableInfo.Column("nada_dasar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLaguItems.put("urutan", TableInfo.Column("urutan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysLaguItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesLaguItems: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoLaguItems: TableInfo = TableInfo("lagu_items", _columnsLaguItems, _foreignKeysLaguItems, _indicesLaguItems)
                val _existingLaguItems: TableInfo = read(connection, "lagu_items")
                if (!_infoLaguItems.equals(_existingLaguItems)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                    |lagu_items(ai.brarivel.mdcsolo.core.data.warta.LaguEntity).
                    | Expected:
                    |""".trimMargin() + _infoLaguItems + """

                    | Found:
                    |""".trimMargin() + _existingLaguItems)
                }
                // doa_items expects six columns: id, edition_id, nama, isi and urutan are NOT
                // NULL, and status may be null.
                val _columnsDoaItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsDoaItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDoaItems.put("edition_id", TableInfo.Column("edition_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDoaItems.put("nama", TableInfo.Column("nama", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDoaItems.put("isi", TableInfo.Column("isi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDoaItems.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDoaItems.put("urutan", TableInfo.Column("urutan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDoaItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesDoaItems: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoDoaItems: TableInfo = TableInfo("doa_items", _columnsDoaItems, _foreignKeysDoaItems, _indicesDoaItems)
                val _existingDoaItems: TableInfo = read(connection, "doa_items")
                if (!_infoDoaItems.equals(_existingDoaItems)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                    |doa_items(ai.brarivel.mdcsolo.core.data.warta.DoaEntity).
                    | Expected:
                    |""".trimMargin() + _infoDoaItems + """

                    | Found:
                    |""".trimMargin() + _existingDoaItems)
                }
                // video_items expects eight columns. id, edition_id, judul and urutan are NOT
                // NULL, while pembicara, durasi, url and tanggal may be null.
                val _columnsVideoItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsVideoItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVideoItems.put("edition_id", TableInfo.Column("edition_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVideoItems.put("judul", TableInfo.Column("judul", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVideoItems.put("pembicara", TableInfo.Column("pembicara", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVideoItems.put("durasi", TableInfo.Column("durasi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVideoItems.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVideoItems.put("tanggal", TableInfo.Column("tanggal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVideoItems.put("urutan", TableInfo.Column("urutan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysVideoItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesVideoItems: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoVideoItems: TableInfo = TableInfo("video_items", _columnsVideoItems, _foreignKeysVideoItems, _indicesVideoItems)
                val _existingVideoItems: TableInfo = read(connection, "video_items")
                if (!_infoVideoItems.equals(_existingVideoItems)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                    |video_items(ai.brarivel.mdcsolo.core.data.warta.VideoEntity).
                    | Expected:
                    |""".trimMargin() + _infoVideoItems + """

                    | Found:
                    |""".trimMargin() + _existingVideoItems)
                }
                // audio_items is checked with the same column names, types and flags as
                // video_items, but as a separate table, so any mismatch here is reported under
                // AudioEntity.
                val _columnsAudioItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsAudioItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAudioItems.put("edition_id", TableInfo.Column("edition_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAudioItems.put("judul", TableInfo.Column("judul", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAudioItems.put("pembicara", TableInfo.Column("pembicara", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAudioItems.put("durasi", TableInfo.Column("durasi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAudioItems.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAudioItems.put("tanggal", TableInfo.Column("tanggal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAudioItems.put("urutan", TableInfo.Column("urutan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysAudioItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesAudioItems: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoAudioItems: TableInfo = TableInfo("audio_items", _columnsAudioItems, _foreignKeysAudioItems, _indicesAudioItems)
                val _existingAudioItems: TableInfo = read(connection, "audio_items")
                if (!_infoAudioItems.equals(_existingAudioItems)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                    |audio_items(ai.brarivel.mdcsolo.core.data.warta.AudioEntity).
                    | Expected:
                    |""".trimMargin() + _infoAudioItems + """

                    | Found:
                    |""".trimMargin() + _existingAudioItems)
                }
                // kegiatan_items expects id, edition_id, nama and urutan to be NOT NULL. tanggal,
                // jam, lokasi and keterangan may be null, whereas in ibadah_items jam is required.
                val _columnsKegiatanItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsKegiatanItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKegiatanItems.put("edition_id", TableInfo.Column("edition_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKegiatanItems.put("nama", TableInfo.Column("nama", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKegiatanItems.put("tanggal", TableInfo.Column("tanggal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKegiatanItems.put("jam", TableInfo.Column("jam", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKegiatanItems.put("lokasi", TableInfo.Column("lokasi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKegiatanItems.put("keterangan", TableInfo.Column("keterangan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKegiatanItems.put("urutan", TableInfo.Column("urutan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysKegiatanItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesKegiatanItems: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoKegiatanItems: TableInfo = TableInfo("kegiatan_items", _columnsKegiatanItems, _foreignKeysKegiatanItems, _indicesKegiatanItems)
                val _existingKegiatanItems: TableInfo = read(connection, "kegiatan_items")
                if (!_infoKegiatanItems.equals(_existingKegiatanItems)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                    |kegiatan_items(ai.brarivel.mdcsolo.core.data.warta.KegiatanEntity).
                    | Expected:
                    |""".trimMargin() + _infoKegiatanItems + """

                    | Found:
                    |""".trimMargin() + _existingKegiatanItems)
                }
                // galeri_items expects all six columns to be NOT NULL, so a file where url or tipe
                // allows null fails at this table.
                val _columnsGaleriItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsGaleriItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGaleriItems.put("edition_id", TableInfo.Column("edition_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGaleriItems.put("judul", TableInfo.Column("judul", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGaleriItems.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGaleriItems.put("tipe", TableInfo.Column("tipe", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGaleriItems.put("urutan", TableInfo.Column("urutan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysGaleriItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesGaleriItems: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoGaleriItems: TableInfo = TableInfo("galeri_items", _columnsGaleriItems, _foreignKeysGaleriItems, _indicesGaleriItems)
                val _existingGaleriItems: TableInfo = read(connection, "galeri_items")
                if (!_infoGaleriItems.equals(_existingGaleriItems)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                    |galeri_items(ai.brarivel.mdcsolo.core.data.warta.GaleriEntity).
                    | Expected:
                    |""".trimMargin() + _infoGaleriItems + """

                    | Found:
                    |""".trimMargin() + _existingGaleriItems)
                }
                // org_config expects 33 columns under a TEXT key. Its four INTEGER columns,
                // member_count, schema_version, latest_apk_version and synced_at, are all NOT
                // NULL. Every TEXT column except id, org_id and church_name is nullable.
                val _columnsOrgConfig: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsOrgConfig.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("org_id", TableInfo.Column("org_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("church_name", TableInfo.Column("church_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("greeting_text", TableInfo.Column("greeting_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("tagline", TableInfo.Column("tagline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("denomination", TableInfo.Column("denomination", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("splash_image_url", TableInfo.Column("splash_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("onboarding_1_url", TableInfo.Column("onboarding_1_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("onboarding_2_url", TableInfo.Column("onboarding_2_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("onboarding_3_url", TableInfo.Column("onboarding_3_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("onboarding_data", TableInfo.Column("onboarding_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("logo_url", TableInfo.Column("logo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("app_icon", TableInfo.Column("app_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("cover_url", TableInfo.Column("cover_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("onboarding_bg_url", TableInfo.Column("onboarding_bg_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("brand_color", TableInfo.Column("brand_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("website", TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("whatsapp", TableInfo.Column("whatsapp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("bank_accounts", TableInfo.Column("bank_accounts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("qris_url", TableInfo.Column("qris_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("hero_image_url", TableInfo.Column("hero_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("youtube_channel_id", TableInfo.Column("youtube_channel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("leadership_data", TableInfo.Column("leadership_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("member_count", TableInfo.Column("member_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("terminology_json", TableInfo.Column("terminology_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("schema_version", TableInfo.Column("schema_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("data_version", TableInfo.Column("data_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("latest_apk_version", TableInfo.Column("latest_apk_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("latest_apk_url", TableInfo.Column("latest_apk_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrgConfig.put("synced_at", TableInfo.Column("synced_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysOrgConfig: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesOrgConfig: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoOrgConfig: TableInfo = TableInfo("org_config", _columnsOrgConfig, _foreignKeysOrgConfig, _indicesOrgConfig)
                val _existingOrgConfig: TableInfo = read(connection, "org_config")
                if (!_infoOrgConfig.equals(_existingOrgConfig)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                    |org_config(ai.brarivel.mdcsolo.core.data.warta.OrgConfigEntity).
                    | Expected:
                    |""".trimMargin() + _infoOrgConfig + """

                    | Found:
                    |""".trimMargin() + _existingOrgConfig)
                }
                // The reminder tables expect the item id as their only key column, at position 1,
                // with enabled and created_at as NOT NULL INTEGERs. Neither table has a separate
                // id column.
                val _columnsIbadahReminders: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsIbadahReminders.put("ibadah_id", TableInfo.Column("ibadah_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIbadahReminders.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIbadahReminders.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysIbadahReminders: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesIbadahReminders: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoIbadahReminders: TableInfo = TableInfo("ibadah_reminders", _columnsIbadahReminders, _foreignKeysIbadahReminders, _indicesIbadahReminders)
                val _existingIbadahReminders: TableInfo = read(connection, "ibadah_reminders")
                if (!_infoIbadahReminders.equals(_existingIbadahReminders)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                    |ibadah_reminders(ai.brarivel.mdcsolo.core.data.warta.IbadahReminderEntity).
                    | Expected:
                    |""".trimMargin() + _infoIbadahReminders + """

                    | Found:
                    |""".trimMargin() + _existingIbadahReminders)
                }
                // kegiatan_reminders has the same shape as ibadah_reminders, except that
                // kegiatan_id is the key column.
                val _columnsKegiatanReminders: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsKegiatanReminders.put("kegiatan_id", TableInfo.Column("kegiatan_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKegiatanReminders.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKegiatanReminders.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysKegiatanReminders: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesKegiatanReminders: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoKegiatanReminders: TableInfo = TableInfo("kegiatan_reminders", _columnsKegiatanReminders, _foreignKeysKegiatanReminders, _indicesKegiatanReminders)
                val _existingKegiatanReminders: TableInfo = read(connection, "kegiatan_reminders")
                if (!_infoKegiatanReminders.equals(_existingKegiatanReminders)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                    |kegiatan_reminders(ai.brarivel.mdcsolo.core.data.warta.KegiatanReminderEntity).
                    | Expected:
                    |""".trimMargin() + _infoKegiatanReminders + """

                    | Found:
                    |""".trimMargin() + _existingKegiatanReminders)
                }
                // renungan_notes is the last table checked, so getting past it means all fifteen
                // tables matched. Its id is TEXT, and is_bookmarked and updated_at are NOT NULL
                // INTEGERs.
                val _columnsRenunganNotes: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsRenunganNotes.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRenunganNotes.put("edition_id", TableInfo.Column("edition_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRenunganNotes.put("judul", TableInfo.Column("judul", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRenunganNotes.put("tanggal", TableInfo.Column("tanggal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRenunganNotes.put("is_bookmarked", TableInfo.Column("is_bookmarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRenunganNotes.put("note_text", TableInfo.Column("note_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRenunganNotes.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysRenunganNotes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesRenunganNotes: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoRenunganNotes: TableInfo = TableInfo("renungan_notes", _columnsRenunganNotes, _foreignKeysRenunganNotes, _indicesRenunganNotes)
                val _existingRenunganNotes: TableInfo = read(connection, "renungan_notes")
                if (!_infoRenunganNotes.equals(_existingRenunganNotes)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                    |renungan_notes(ai.brarivel.mdcsolo.core.data.warta.RenunganNoteEntity).
                    | Expected:
                    |""".trimMargin() + _infoRenunganNotes + """

                    | Found:
                    |""".trimMargin() + _existingRenunganNotes)
                }
                // This line is reached only when no table differed; true with a null message tells
                // Room the file matches the schema.
                return RoomOpenDelegate.ValidationResult(true, null)
            }

            // No extra work runs after the tables are first created. A new file therefore starts
            // with every entity table empty and only room_master_table holding a row.
            public override fun onCreate(connection: SQLiteConnection) {
            }

            // No work is added after migrations either; whatever the migration steps leave in the
            // file is exactly what validation and the DAOs see.
            public override fun onPostMigrate(connection: SQLiteConnection) {
            }
        }
        // The delegate keeps no state of its own; each of its methods acts only on the connection
        // Room passes in.
        return _openDelegate
    }

    /**
     * Builds the tracker that records which tables a write touches, and gives it all fifteen
     * entity tables by name. A table missing from this list would not notify queries that observe
     * it. Both maps are empty because the schema has no FTS shadow tables and no views.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "users", "edition_meta",
                "ibadah_items", "warta_items", "renungan_items", "lagu_items", "doa_items", "video_items",
                "audio_items", "kegiatan_items", "galeri_items", "org_config", "ibadah_reminders",
                "kegiatan_reminders", "renungan_notes")
    }

    /**
     * Maps each of the fifteen DAO interfaces to the converter classes its implementation reports,
     * so Room can match converter instances to the DAOs that need them. The map is keyed by
     * interface class, so the order of the puts below has no effect.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
        val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
        _typeConvertersMap.put(UserDao::class, UserDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(EditionMetaDao::class, EditionMetaDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(IbadahDao::class, IbadahDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(WartaDao::class, WartaDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(RenunganDao::class, RenunganDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(RenunganNoteDao::class, RenunganNoteDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(LaguDao::class, LaguDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(DoaDao::class, DoaDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(VideoDao::class, VideoDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(AudioDao::class, AudioDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(KegiatanDao::class, KegiatanDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(GaleriDao::class, GaleriDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(OrgConfigDao::class, OrgConfigDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(IbadahReminderDao::class, IbadahReminderDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(KegiatanReminderDao::class, KegiatanReminderDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Returns an empty set, because this database declares no automatic-migration spec classes.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * No automatic migrations are produced. Upgrading a file from a version below 8 therefore
     * relies on migrations given to the database builder, or on a destructive rebuild through
     * dropAllTables and createAllTables.
     */
    public override
            fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * userDao is overridden as a property rather than a function, so callers read it without
     * parentheses. Its getter returns the single lazily built instance on every access.
     */
    public override val userDao: UserDao
        get() = _userDao.value

    /**
     * This accessor, and each one below, returns the same instance on every call for this
     * database; only the first call pays for construction.
     */
    public override fun editionMetaDao(): EditionMetaDao = _editionMetaDao.value

    public override fun ibadahDao(): IbadahDao = _ibadahDao.value

    public override fun wartaDao(): WartaDao = _wartaDao.value

    public override fun renunganDao(): RenunganDao = _renunganDao.value

    public override fun renunganNoteDao(): RenunganNoteDao = _renunganNoteDao.value

    public override fun laguDao(): LaguDao = _laguDao.value

    public override fun doaDao(): DoaDao = _doaDao.value

    public override fun videoDao(): VideoDao = _videoDao.value

    public override fun audioDao(): AudioDao = _audioDao.value

    public override fun kegiatanDao(): KegiatanDao = _kegiatanDao.value

    public override fun galeriDao(): GaleriDao = _galeriDao.value

    public override fun orgConfigDao(): OrgConfigDao = _orgConfigDao.value

    public override fun ibadahReminderDao(): IbadahReminderDao = _ibadahReminderDao.value

    /**
     * Each DAO appears in three places in this class: its lazy field, an accessor here, and an
     * entry in getRequiredTypeConverterClasses.
     */
    public override fun kegiatanReminderDao(): KegiatanReminderDao = _kegiatanReminderDao.value
}
