/*
 * Pairs a category name with the warta entries listed under it.
 */
package ai.brarivel.mdcsolo.presentation.edisi

import ai.brarivel.mdcsolo.core.data.warta.WartaEntity

data class WartaKategoriGroup(val kategori: String, val items: List<WartaEntity>)
