/*
 * Defines the app's navigation destinations as serializable types grouped in one interface:
 * objects stand for screens without arguments, and data classes carry each screen's arguments as
 * properties.
 */
package ai.brarivel.mdcsolo.presentation.navigation

import kotlinx.serialization.Serializable

/**
 * Holds all navigation route definitions as @Serializable types.
 */
interface AppRoutes {
    @Serializable
    object BerandaRoute

    @Serializable
    object MediaRoute

    @Serializable
    data class PemutarKhotbahRoute(
        val mediaId: Long,
    )

    /**
     * Only editionId is required, because initialTab has a default and callers may leave it out.
     */
    @Serializable
    data class EdisiDetailRoute(
        val editionId: String,
        val initialTab: String = "",
    )

    @Serializable
    object ArsipEdisiRoute

    @Serializable
    data class KebaktianDetailRoute(
        val ibadahId: Long,
    )

    @Serializable
    object LoginRoute

    @Serializable
    object LoginGateRoute

    @Serializable
    object DaftarRoute

    @Serializable
    object InfoGerejaRoute

    @Serializable
    object PersembahanRoute

    @Serializable
    object KoleksiRoute

    /**
     * editionId is nullable with a null default, so RenunganRoute() can be built with no
     * arguments.
     */
    @Serializable
    data class RenunganRoute(
        val editionId: String? = null,
    )

    @Serializable
    object PokokDoaRoute

    /**
     * Only the first three fields are required; the two texts default to null and isOthers
     * defaults to false.
     */
    @Serializable
    data class RsvpFormRoute(
        val itemId: String,
        val editionId: String,
        val itemJudul: String,
        val formTitle: String? = null,
        val submitText: String? = null,
        val isOthers: Boolean = false,
    )

    @Serializable
    object ProfilSayaRoute

    @Serializable
    data class AdminWebViewRoute(
        val handoffCode: String,
    )
}
