package ai.brarivel.mdcsolo.core.data.warta

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Custom Json serializer that accepts either a bare string or an object of
 * the shape `{id: "...", en: "..."}`. A bare string fills both `id` and
 * `en`; a missing field in the object shape becomes an empty string.
 */
object LocalizedTermSerializer : KSerializer<LocalizedTerm> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "LocalizedTerm",
    ) {
        element<String>("id")
        element<String>("en")
    }

    override fun deserialize(decoder: Decoder): LocalizedTerm {
        // Decode through a JsonDecoder when available; fall back to string
        // decoding for any non-Json decoders.
        val jsonDecoder = decoder as? JsonDecoder
            ?: return LocalizedTerm(id = decoder.decodeString(), en = "")
        // Nulls, numbers and booleans arrive as JsonPrimitive too, so null decodes as the text
        // "null" and 5 as "5" in both fields.
        return when (val element = jsonDecoder.decodeJsonElement()) {
            is JsonPrimitive -> LocalizedTerm(id = element.content, en = element.content)
            is JsonObject -> {
                // A nested object or array under id or en makes jsonPrimitive throw rather than
                // fall back to empty.
                val id = element["id"]?.jsonPrimitive?.content.orEmpty()
                val en = element["en"]?.jsonPrimitive?.content ?: ""
                LocalizedTerm(id = id, en = en)
            }
            else -> LocalizedTerm(id = "", en = "")
        }
    }

    override fun serialize(encoder: Encoder, value: LocalizedTerm) {
        val jsonEncoder = encoder as? JsonEncoder
        if (jsonEncoder != null) {
            // Json output is always the object shape, even when id and en are equal.
            jsonEncoder.encodeJsonElement(
                buildJsonObject {
                    put("id", JsonPrimitive(value.id))
                    put("en", JsonPrimitive(value.en))
                }
            )
        } else {
            // Non-Json formats write id alone and drop en, matching the fallback read above.
            encoder.encodeString(value.id)
        }
    }
}
