/*
 * Defines three drawable resources as lazy extension properties on Res.drawable, each built on
 * first access from one asset path under a shared prefix. A collector registers them all by short
 * name in a map the caller supplies.
 */
package ai.brarivel.mdcsolo

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Prefix for every asset path below, so editing it moves all three lookups together.
 */
private const val MD = "composeResources/ai.brarivel.mdcsolo/"

@OptIn(InternalResourceApi::class)
internal val Res.drawable.app_icon: DrawableResource by lazy {
      DrawableResource("drawable:app_icon", setOf(
        ResourceItem(setOf(), "${MD}drawable/app_icon.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.compose_multiplatform: DrawableResource by lazy {
      DrawableResource("drawable:compose_multiplatform", setOf(
        ResourceItem(setOf(), "${MD}drawable/compose-multiplatform.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.logo_church: DrawableResource by lazy {
      DrawableResource("drawable:logo_church", setOf(
        ResourceItem(setOf(), "${MD}drawable/logo_church.png", -1, -1),
      ))
    }

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("app_icon", Res.drawable.app_icon)
  map.put("compose_multiplatform", Res.drawable.compose_multiplatform)
  map.put("logo_church", Res.drawable.logo_church)
}
