/*
 * Holds one organization's app configuration as plain immutable values: church name and tagline,
 * image and onboarding URLs, brand color, contact and payment details, a JSON terminology map, and
 * schema, data and APK version markers with a sync timestamp. It has no methods of its own, and
 * each field has a default.
 */
package ai.brarivel.mdcsolo.core.data.warta

/**
 * Every parameter has a default, so a no-argument instance is complete, with id "current", a
 * syncedAt of 0, and versions of 1. As a data class, equality and copy cover all these fields, so
 * a changed copy differs from the original.
 */
data class OrgConfigEntity(
    val id: String = "current",
    val orgId: String = "",
    val churchName: String = "Sample Church",
    val greetingText: String? = null,
    val tagline: String? = "VISI: 1. Menjangkau, Membangun, Mengutus 2. Menjafi Gereja yang Sesuai dengan Po",
    val denomination: String? = "Kharismatik Injili",
    val splashImageUrl: String? = null,
    val onboarding1Url: String? = null,
    val onboarding2Url: String? = null,
    val onboarding3Url: String? = null,
    val onboardingData: String? = null,
    val logoUrl: String? = null,
    val appIcon: String? = null,
    val coverUrl: String? = null,
    val onboardingBgUrl: String? = null,
    val brandColor: String? = "#2C5F7C",
    val address: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val website: String? = null,
    val whatsapp: String? = null,
    val bankAccounts: String? = null,
    val qrisUrl: String? = null,
    val heroImageUrl: String? = null,
    val youtubeChannelId: String? = null,
    val leadershipData: String? = null,
    val memberCount: Int = 0,
    // Terminology — JSON object mapping term keys to display labels
    val terminologyJson: String? = "{\"bacaan\": \"\", \"gereja\": \"Gereja\", \"ibadah\": \"Ibadah\", \"jemaat\": \"Jemaat\", \"koordinator\": \"Koordinator\", \"liturgi\": \"Liturgi\", \"majelis\": \"Pelayan yang bertugas\", \"multimedia\": \"Multimedia\", \"pelantun_mazmur\": \"\", \"pelayan_firman\": \"Pembicara\", \"pelayan_utama\": \"Pelayan Utama\", \"pemusik\": \"Pemusik\", \"pendeta\": \"Pendeta\", \"prokantor\": \"Pemimpin Pujian\", \"renungan\": \"Renungan\", \"tim_pelayanan\": \"Tim Pelayanan\"}",
    val schemaVersion: Int = 1,
    val dataVersion: String? = null,
    val latestApkVersion: Int = 1,
    val latestApkUrl: String? = null,
    val syncedAt: Long = 0
)
