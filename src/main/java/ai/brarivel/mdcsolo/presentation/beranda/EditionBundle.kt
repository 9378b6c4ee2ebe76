/*
 * Groups one edition's metadata and its four entity lists into a single immutable value.
 */
package ai.brarivel.mdcsolo.presentation.beranda

import ai.brarivel.mdcsolo.core.data.warta.EditionMetaEntity
import ai.brarivel.mdcsolo.core.data.warta.IbadahEntity
import ai.brarivel.mdcsolo.core.data.warta.KegiatanEntity
import ai.brarivel.mdcsolo.core.data.warta.RenunganEntity
import ai.brarivel.mdcsolo.core.data.warta.WartaEntity

/**
 * Every property has a default, so EditionBundle() is an empty bundle with a null edition and four
 * empty lists.
 */
internal data class EditionBundle(
    val edition: EditionMetaEntity? = null,
    val ibadah: List<IbadahEntity> = emptyList(),
    val kegiatan: List<KegiatanEntity> = emptyList(),
    val warta: List<WartaEntity> = emptyList(),
    val renungan: List<RenunganEntity> = emptyList(),
)
