package ai.brarivel.mdcsolo.core.data.local.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    /**
     * More than zero while someone is signed in.
     */
    @Query("SELECT COUNT(*) FROM users")
    fun observeUserCount(): Flow<Int>

    /**
     * This emits null both when there is no user and when the user's role is null.
     */
    @Query("SELECT role FROM users LIMIT 1")
    fun observeRole(): Flow<String?>

    /**
     * This emits null while no one is signed in; LIMIT 1 relies on there being at most one row.
     */
    @Query("SELECT * FROM users LIMIT 1")
    fun observeFirst(): Flow<UserEntity?>

    /**
     * Returns the row id SQLite gave the user.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: UserEntity): Long

    /**
     * Sign-out removes the stored user.
     */
    @Query("DELETE FROM users")
    suspend fun deleteAll()
}
