/*
 * Immutable record tied to an editionId, with an optional ibadahId link and an urutan order
 * defaulting to 0.
 */
package ai.brarivel.mdcsolo.core.data.warta

data class LaguEntity(
    val id: Long = 0,
    val editionId: String,
    val ibadahId: Long? = null,
    val nomor: String? = null,
    val judul: String,
    val buku: String? = null,
    val ayat: String? = null,
    val nadaDasar: String? = null,
    val urutan: Int = 0,
)
