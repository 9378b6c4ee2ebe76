/*
 * Holds one serializable record with text fields, optional media links and optional RSVP settings;
 * SerialName maps its snake_case keys to camelCase properties.
 */
package ai.brarivel.mdcsolo.core.data.warta

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only judul and isi have no defaults, so decoding input that lacks either key fails; any other
 * missing key becomes null, or false for rsvpEnabled.
 */
@Serializable
data class WartaItem(
    val id: String? = null,
    val judul: String,
    val isi: String,
    val kategori: String? = null,
    val tanggal: String? = null,
    val jam: String? = null,
    val lokasi: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("media_type") val mediaType: String? = null,
    @SerialName("youtube_url") val youtubeUrl: String? = null,
    @SerialName("rsvp_enabled") val rsvpEnabled: Boolean = false,
    @SerialName("rsvp_title") val rsvpTitle: String? = null,
    @SerialName("rsvp_submit_text") val rsvpSubmitText: String? = null,
    @SerialName("rsvp_schema") val rsvpSchema: List<RsvpField>? = null,
    @SerialName("rsvp_deadline") val rsvpDeadline: String? = null,
    @SerialName("rsvp_capacity") val rsvpCapacity: Int? = null,
)
