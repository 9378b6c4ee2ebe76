package ai.brarivel.mdcsolo.core.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The column names auth_provider and provider_user_id are spelled both here and in UserDao_Impl's
 * SQL, so both must change together.
 */
@Entity(
    tableName = "users"
)
/**
 * The signed-in user. An id of 0 means not yet stored; the insert adapter lets SQLite assign the
 * key. A null role reads as a plain member.
 */
data class UserEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val name: String,
    val email: String,
    @ColumnInfo(name = "auth_provider") val authProvider: String,
    @ColumnInfo(name = "provider_user_id") val providerUserId: String,
    val role: String? = null
)
