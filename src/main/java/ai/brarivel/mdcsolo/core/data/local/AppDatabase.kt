/*
 * Declares the Room database with fifteen entity classes, one per table, and the DAO accessors
 * that read and write them. Room supplies the concrete subclass, so adding a table means listing
 * its entity here and adding an accessor for its DAO. Room checks the version, 8, against the
 * number stored in an existing database file when it opens it. If any entity's columns change, the
 * version must rise and Room must be told how to move the old file forward, or it refuses to open
 * it.
 */
package ai.brarivel.mdcsolo.core.data.local

import ai.brarivel.mdcsolo.core.data.local.model.UserDao
import ai.brarivel.mdcsolo.core.data.local.model.UserEntity
import ai.brarivel.mdcsolo.core.data.warta.AudioDao
import ai.brarivel.mdcsolo.core.data.warta.AudioEntity
import ai.brarivel.mdcsolo.core.data.warta.DoaDao
import ai.brarivel.mdcsolo.core.data.warta.DoaEntity
import ai.brarivel.mdcsolo.core.data.warta.EditionMetaDao
import ai.brarivel.mdcsolo.core.data.warta.EditionMetaEntity
import ai.brarivel.mdcsolo.core.data.warta.GaleriDao
import ai.brarivel.mdcsolo.core.data.warta.GaleriEntity
import ai.brarivel.mdcsolo.core.data.warta.IbadahDao
import ai.brarivel.mdcsolo.core.data.warta.IbadahEntity
import ai.brarivel.mdcsolo.core.data.warta.IbadahReminderDao
import ai.brarivel.mdcsolo.core.data.warta.IbadahReminderEntity
import ai.brarivel.mdcsolo.core.data.warta.KegiatanDao
import ai.brarivel.mdcsolo.core.data.warta.KegiatanEntity
import ai.brarivel.mdcsolo.core.data.warta.KegiatanReminderDao
import ai.brarivel.mdcsolo.core.data.warta.KegiatanReminderEntity
import ai.brarivel.mdcsolo.core.data.warta.LaguDao
import ai.brarivel.mdcsolo.core.data.warta.LaguEntity
import ai.brarivel.mdcsolo.core.data.warta.OrgConfigDao
import ai.brarivel.mdcsolo.core.data.warta.OrgConfigEntity
import ai.brarivel.mdcsolo.core.data.warta.RenunganDao
import ai.brarivel.mdcsolo.core.data.warta.RenunganEntity
import ai.brarivel.mdcsolo.core.data.warta.RenunganNoteDao
import ai.brarivel.mdcsolo.core.data.warta.RenunganNoteEntity
import ai.brarivel.mdcsolo.core.data.warta.VideoDao
import ai.brarivel.mdcsolo.core.data.warta.VideoEntity
import ai.brarivel.mdcsolo.core.data.warta.WartaDao
import ai.brarivel.mdcsolo.core.data.warta.WartaEntity
import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The app's local database, schema version 8; AppDatabase_Impl holds its tables and DAOs.
 */
@Database(
    entities = [
        UserEntity::class, EditionMetaEntity::class, IbadahEntity::class, WartaEntity::class,
        RenunganEntity::class, LaguEntity::class, DoaEntity::class, VideoEntity::class,
        AudioEntity::class, KegiatanEntity::class, GaleriEntity::class, OrgConfigEntity::class,
        IbadahReminderEntity::class, KegiatanReminderEntity::class, RenunganNoteEntity::class,
    ],
    version = 8
)
/**
 * Abstract because Room provides the implementation, so an instance comes from Room's builder and
 * not from a constructor.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * The only accessor written as a property. Room accepts an abstract val as well as an abstract
     * function, so callers write userDao without parentheses and editionMetaDao() with them.
     */
    abstract val userDao: UserDao
    /**
     * Each remaining accessor is a function returning the DAO for one listed entity, for example
     * audioDao for the audio_items rows and doaDao for the doa_items rows.
     */
    abstract fun editionMetaDao(): EditionMetaDao
    abstract fun ibadahDao(): IbadahDao
    abstract fun wartaDao(): WartaDao
    abstract fun renunganDao(): RenunganDao
    abstract fun renunganNoteDao(): RenunganNoteDao
    abstract fun laguDao(): LaguDao
    abstract fun doaDao(): DoaDao
    abstract fun videoDao(): VideoDao
    abstract fun audioDao(): AudioDao
    abstract fun kegiatanDao(): KegiatanDao
    abstract fun galeriDao(): GaleriDao
    abstract fun orgConfigDao(): OrgConfigDao
    abstract fun ibadahReminderDao(): IbadahReminderDao
    abstract fun kegiatanReminderDao(): KegiatanReminderDao
}
