/*
 * Defines ten font resources as lazy extension properties on Res.font, each wrapping a single .ttf
 * path under a shared prefix, and a collector that puts all ten into a map the caller supplies. A
 * property's FontResource is created only on its first read and then reused, so repeated access
 * returns the same object. The map keys drop the "font:" prefix used in each resource id. For
 * example, the key "dmsans_bold" pairs with the id "font:dmsans_bold" and the file
 * font/dmsans_bold.ttf.
 */
package ai.brarivel.mdcsolo

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Private to this file, so it does not clash with the constant of the same name in the drawable
 * file. Every font path below is built from it.
 */
private const val MD = "composeResources/ai.brarivel.mdcsolo/"

@OptIn(InternalResourceApi::class)
internal val Res.font.dmsans_bold: FontResource by lazy {
      // The id, the map key and the file name follow one pattern, so a new font needs all three
      // kept in step and its own put line in the collector.
      FontResource("font:dmsans_bold", setOf(
        ResourceItem(setOf(), "${MD}font/dmsans_bold.ttf", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.font.dmsans_medium: FontResource by lazy {
      FontResource("font:dmsans_medium", setOf(
        ResourceItem(setOf(), "${MD}font/dmsans_medium.ttf", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.font.dmsans_regular: FontResource by lazy {
      FontResource("font:dmsans_regular", setOf(
        ResourceItem(setOf(), "${MD}font/dmsans_regular.ttf", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.font.montserrat_bold: FontResource by lazy {
      FontResource("font:montserrat_bold", setOf(
        ResourceItem(setOf(), "${MD}font/montserrat_bold.ttf", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.font.montserrat_medium: FontResource by lazy {
      FontResource("font:montserrat_medium", setOf(
        ResourceItem(setOf(), "${MD}font/montserrat_medium.ttf", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.font.montserrat_regular: FontResource by lazy {
      FontResource("font:montserrat_regular", setOf(
        ResourceItem(setOf(), "${MD}font/montserrat_regular.ttf", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.font.playfairdisplay_bold: FontResource by lazy {
      FontResource("font:playfairdisplay_bold", setOf(
        ResourceItem(setOf(), "${MD}font/playfairdisplay_bold.ttf", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.font.playfairdisplay_regular: FontResource by lazy {
      FontResource("font:playfairdisplay_regular", setOf(
        ResourceItem(setOf(), "${MD}font/playfairdisplay_regular.ttf", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.font.sourceserifpro_bold: FontResource by lazy {
      FontResource("font:sourceserifpro_bold", setOf(
        ResourceItem(setOf(), "${MD}font/sourceserifpro_bold.ttf", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.font.sourceserifpro_regular: FontResource by lazy {
      FontResource("font:sourceserifpro_regular", setOf(
        ResourceItem(setOf(), "${MD}font/sourceserifpro_regular.ttf", -1, -1),
      ))
    }

@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  map.put("dmsans_bold", Res.font.dmsans_bold)
  map.put("dmsans_medium", Res.font.dmsans_medium)
  map.put("dmsans_regular", Res.font.dmsans_regular)
  map.put("montserrat_bold", Res.font.montserrat_bold)
  map.put("montserrat_medium", Res.font.montserrat_medium)
  map.put("montserrat_regular", Res.font.montserrat_regular)
  map.put("playfairdisplay_bold", Res.font.playfairdisplay_bold)
  map.put("playfairdisplay_regular", Res.font.playfairdisplay_regular)
  map.put("sourceserifpro_bold", Res.font.sourceserifpro_bold)
  map.put("sourceserifpro_regular", Res.font.sourceserifpro_regular)
}
