package ai.brarivel.mdcsolo.core.data.warta

import kotlinx.serialization.Serializable

/**
 * One question of a warta's RSVP form. The answer is sent under id; type is "text", "number",
 * "phone" or "select", and options is only read for "select".
 */
@Serializable
data class RsvpField(
    val id: String,
    val label: String,
    val type: String = "text",
    val required: Boolean = false,
    val options: List<String>? = null,
)
