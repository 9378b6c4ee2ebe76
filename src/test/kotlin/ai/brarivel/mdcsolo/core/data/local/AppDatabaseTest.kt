/*
 * Exercises the Room database through its DAOs, opened as the app opens it, on a real temporary
 * file so that closing and reopening shows what survives a restart. Each test opens handles
 * through open, and tearDown closes them all and removes the file with its SQLite side files.
 * Together the tests pin down replacing by key, choosing the current edition, ordering by urutan
 * and by date, new ids from insert, and empty or null reads after deletes.
 */
package ai.brarivel.mdcsolo.core.data.local

import ai.brarivel.mdcsolo.core.data.local.model.UserEntity
import ai.brarivel.mdcsolo.core.data.warta.EditionMetaEntity
import ai.brarivel.mdcsolo.core.data.warta.IbadahEntity
import ai.brarivel.mdcsolo.core.data.warta.IbadahReminderEntity
import ai.brarivel.mdcsolo.core.data.warta.KegiatanReminderEntity
import ai.brarivel.mdcsolo.core.data.warta.LaguEntity
import ai.brarivel.mdcsolo.core.data.warta.RenunganEntity
import ai.brarivel.mdcsolo.core.data.warta.RenunganNoteEntity
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AppDatabaseTest {
    /**
     * The temporary file is deleted right away so that Room creates the database itself, at a path
     * no other run uses.
     */
    private val file = File.createTempFile("mdcsolo", ".db").apply { delete() }
    private val opened = mutableListOf<AppDatabase>()

    /** Opened as the app opens it: a database file, the bundled driver, an IO query context. */
    private fun open(): AppDatabase = Room.databaseBuilder<AppDatabase>(name = file.absolutePath, factory = { AppDatabase_Impl() })
        .setDriver(BundledSQLiteDriver())
        .setQueryCoroutineContext(Dispatchers.IO)
        .build()
        .also { opened += it }

    @After
    fun tearDown() {
        opened.forEach { it.close() }
        // Removes the database and every file whose name starts with its name, such as a -wal or
        // -shm file beside it.
        file.parentFile.listFiles { f -> f.name.startsWith(file.name) }?.forEach { it.delete() }
    }

    @Test
    fun editionsAreUpsertedAndTheNewestCurrentOneLastsAcrossStarts() = runBlocking {
        val db = open()
        val editions = db.editionMetaDao()
        // Two editions are flagged current; observeCurrent returns e2, the later of their two
        // dates.
        editions.upsertAll(listOf(
            EditionMetaEntity("e1", "org", "2025-01-05", isCurrent = true),
            EditionMetaEntity("e2", "org", "2025-01-12", isCurrent = true),
            EditionMetaEntity("e3", "org", "2025-01-19"),
        ))
        assertEquals("e2", editions.observeCurrent().first()?.id)
        // Upserting the same id e1 again replaces that row, so the count stays 3 and the new title
        // is what is read back after reopening.
        editions.upsertAll(listOf(EditionMetaEntity("e1", "org", "2025-01-05", title = "Lama")))
        assertEquals(3, editions.observeCount().first())
        // observeAll lists editions with the newest date first.
        assertEquals(listOf("e3", "e2", "e1"), editions.observeAll().first().map { it.id })

        db.ibadahDao().insert(IbadahEntity(editionId = "e2", nama = "Sore", jam = "17:00", urutan = 2))
        // Inserted out of order; observeByEdition returns them by urutan, so Pagi (1) comes before
        // Sore (2).
        db.ibadahDao().insert(IbadahEntity(editionId = "e2", nama = "Pagi", jam = "07:00", urutan = 1))
        db.renunganDao().insertAll(listOf(
            RenunganEntity(editionId = "e2", judul = "Senin", ayatRef = "Mzm 1", isi = "…", isMain = false),
            RenunganEntity(editionId = "e2", judul = "Minggu", ayatRef = "Yoh 3", isi = "…"),
        ))
        // Closing and then opening the same file shows that the rows and the upsert survive a
        // restart.
        db.close()

        val again = open()
        assertEquals("Lama", again.editionMetaDao().observeById("e1").first()?.title)
        assertEquals(listOf("Pagi", "Sore"), again.ibadahDao().observeByEdition("e2").first().map { it.nama })
        // The row left at the default isMain comes before the one with isMain = false.
        assertEquals(listOf("Minggu", "Senin"), again.renunganDao().observeAllByEdition("e2").first().map { it.judul })
        again.ibadahDao().deleteByEdition("e2")
        assertTrue(again.ibadahDao().observeByEdition("e2").first().isEmpty())
    }

    @Test
    fun insertsGiveNewIdsThatSongsAndSignOutRestOn() = runBlocking {
        val db = open()
        // insert returns the new row id as a Long, which the songs below use to link to this
        // service.
        val ibadahId = db.ibadahDao().insert(IbadahEntity(editionId = "e1", nama = "Pagi", jam = "07:00"))
        db.laguDao().insertAll(listOf(
            LaguEntity(editionId = "e1", ibadahId = ibadahId, judul = "Kedua", urutan = 2),
            LaguEntity(editionId = "e1", ibadahId = ibadahId, judul = "Pertama", urutan = 1),
            LaguEntity(editionId = "e1", judul = "Tanpa ibadah"),
        ))
        // Only the two linked songs come back, ordered by urutan; the song without an ibadahId is
        // not part of the result.
        assertEquals(listOf("Pertama", "Kedua"), db.laguDao().observeByIbadah(ibadahId).first().map { it.judul })

        val users = db.userDao
        val userId = users.insert(UserEntity(name = "Budi", email = "budi@contoh.id", authProvider = "email", providerUserId = "u1", role = "editor"))
        // The Long from insert is narrowed to an Int to compare it with the entity's id.
        assertEquals(userId.toInt(), users.observeFirst().first()?.id)
        assertEquals("editor", users.observeRole().first())
        users.deleteAll()
        assertEquals(0, users.observeUserCount().first())
        // After deleteAll the count is 0 and the role reads as null.
        assertNull(users.observeRole().first())
    }

    @Test
    fun notesAndRemindersKeepOneRowPerKey() = runBlocking {
        val db = open()
        val notes = db.renunganNoteDao()
        notes.upsert(RenunganNoteEntity("e1-Minggu", "e1", "Minggu", isBookmarked = true, updatedAt = 1))
        // Same key e1-Minggu: the second upsert replaces the first, leaving one row that holds the
        // note text.
        notes.upsert(RenunganNoteEntity("e1-Minggu", "e1", "Minggu", isBookmarked = true, noteText = "Catatan", updatedAt = 2))
        assertEquals(listOf("Catatan"), notes.observeAllBookmarks().first().map { it.noteText })
        assertEquals(1, notes.observeAllNotes().first().size)

        val ibadah = db.ibadahReminderDao()
        ibadah.upsert(IbadahReminderEntity(7, createdAt = 1))
        ibadah.upsert(IbadahReminderEntity(7, createdAt = 2))
        // Compared as a whole row: there is one row for id 7, with the later createdAt and enabled
        // set to true.
        assertEquals(IbadahReminderEntity(7, enabled = true, createdAt = 2), ibadah.observeById(7).first())
        ibadah.delete(7)
        assertNull(ibadah.observeById(7).first())

        val kegiatan = db.kegiatanReminderDao()
        kegiatan.upsert(KegiatanReminderEntity(kegiatanId = 7, createdAt = 3))
        assertEquals(3L, kegiatan.observeById(7).first()?.createdAt)
        kegiatan.delete(7)
        assertNull(kegiatan.observeById(7).first())
    }
}
