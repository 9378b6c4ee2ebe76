/*
 * Holds an id and an en string, encoded and decoded only through LocalizedTermSerializer.
 */
package ai.brarivel.mdcsolo.core.data.warta

import kotlinx.serialization.Serializable

@Serializable(with = LocalizedTermSerializer::class)
data class LocalizedTerm(
    val id: String,
    val en: String,
)
