package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * editionDate is text, so the DESC ordering in EditionMetaDao is chronological only if dates sort
 * as strings, e.g. yyyy-MM-dd.
 */
@Entity(
    tableName = "edition_meta"
)
/**
 * One synced edition; the id is the server's key, so syncing the same edition again replaces it.
 * At most one edition is meant to carry isCurrent.
 */
data class EditionMetaEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "org_id") val orgId: String,
    @ColumnInfo(name = "edition_date") val editionDate: String,
    val title: String? = null,
    @ColumnInfo(name = "is_published") val isPublished: Boolean = true,
    @ColumnInfo(name = "is_current") val isCurrent: Boolean = false,
    @ColumnInfo(name = "synced_at") val syncedAt: Long = 0
)
