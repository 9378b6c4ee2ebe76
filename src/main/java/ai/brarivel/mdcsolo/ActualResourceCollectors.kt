/*
 * Builds name-keyed lookup tables of drawable, string, string-array, plural and font resources and
 * exposes them as read-only properties on Res. Each table is a private lazily initialized map. The
 * first read of its Res property runs the initializer, which creates a mutable map and passes it
 * to collector functions that fill it. Every later read returns that same map. The string-array
 * and plural tables are never passed to a collector, so they stay empty.
 */
package ai.brarivel.mdcsolo

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val drawableResources: Map<String, DrawableResource> by lazy {
            val map = mutableMapOf<String, DrawableResource>()
            _collectCommonMainDrawable0Resources(map)
        map
    }
    

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val stringResources: Map<String, StringResource> by lazy {
            val map = mutableMapOf<String, StringResource>()
            // Both string collectors write into the same map, so its keys cover both batches.
            _collectCommonMainString0Resources(map)
        _collectCommonMainString1Resources(map)
        map
    }
    

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val stringArrayResources: Map<String, StringArrayResource> by lazy {
            val map = mutableMapOf<String, StringArrayResource>()
            
        map
    }
    

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val pluralStringResources: Map<String, PluralStringResource> by lazy {
            val map = mutableMapOf<String, PluralStringResource>()
            
        map
    }
    

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val fontResources: Map<String, FontResource> by lazy {
            val map = mutableMapOf<String, FontResource>()
            
        _collectCommonMainFont0Resources(map)
        map
    }
    

/**
 * Each getter returns the shared map object itself without copying it, and the Map type exposes no
 * way to change it.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalResourceApi::class)
public val Res.allDrawableResources: Map<String, DrawableResource> get() = drawableResources


@Suppress("UNCHECKED_CAST")
@OptIn(InternalResourceApi::class)
public val Res.allStringResources: Map<String, StringResource> get() = stringResources


@Suppress("UNCHECKED_CAST")
@OptIn(InternalResourceApi::class)
public val Res.allStringArrayResources: Map<String, StringArrayResource> get() = stringArrayResources


@Suppress("UNCHECKED_CAST")
@OptIn(InternalResourceApi::class)
public val Res.allPluralStringResources: Map<String, PluralStringResource> get() = pluralStringResources


@Suppress("UNCHECKED_CAST")
@OptIn(InternalResourceApi::class)
public val Res.allFontResources: Map<String, FontResource> get() = fontResources
