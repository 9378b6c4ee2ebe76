/*
 * Describes one warta entry in an edition: a title and body, plus optional scheduling, media and
 * RSVP details.
 */
package ai.brarivel.mdcsolo.core.data.warta

/**
 * Callers must supply only editionId, judul and isi, since every other field has a default: id and
 * urutan default to 0, rsvpEnabled to false, and the rest to null.
 */
data class WartaEntity(
    val id: Long = 0,
    val serverId: String? = null,
    val editionId: String,
    val judul: String,
    val isi: String,
    val kategori: String? = null,
    val tanggal: String? = null,
    val jam: String? = null,
    val lokasi: String? = null,
    val imageUrl: String? = null,
    val mediaType: String? = null,
    val youtubeUrl: String? = null,
    val rsvpEnabled: Boolean = false,
    val rsvpTitle: String? = null,
    val rsvpSubmitText: String? = null,
    val rsvpDeadline: String? = null,
    val rsvpCapacity: Int? = null,
    val rsvpSchemaJson: String? = null,
    val urutan: Int = 0
) {
    companion object {
        /** Server id of the warta that the AI import publishes, which its pushes open. */
        const val IMPORT_ID = "ai-import"
    }
}
