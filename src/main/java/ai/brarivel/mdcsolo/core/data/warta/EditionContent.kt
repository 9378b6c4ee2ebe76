/*
 * Holds an edition's optional sections as a serializable value; every section defaults to null, so
 * keys absent from decoded input become null.
 */
package ai.brarivel.mdcsolo.core.data.warta

import kotlinx.serialization.Serializable

/**
 * Property names serve as serialized keys, so renaming renungan_harian changes the key it reads.
 */
@Serializable
data class EditionContent(
    val ibadah: List<IbadahItem>? = null,
    val warta: List<WartaItem>? = null,
    val renungan: RenunganItem? = null,
    val renungan_harian: List<RenunganItem>? = null,
    val doa: List<DoaItem>? = null,
    val video: List<VideoItem>? = null,
    val audio: List<AudioItem>? = null,
    val galeri: List<GaleriItem>? = null,
    val persembahan: PersembahanInfo? = null,
    val kegiatan: List<KegiatanItem>? = null
)
