/*
 * Builds the home-screen state from local database flows: stored user, organization config and the
 * current edition with its ibadah, kegiatan, warta and renungan. The current edition is switched
 * into a combined bundle, which is merged with config, login and role into one BerandaUiState that
 * is recomputed on any upstream change. Items are split into today and upcoming by comparing their
 * date strings with today's string. Two fire-and-forget actions start a warta sync and a
 * notification-permission request.
 */
package ai.brarivel.mdcsolo.presentation.beranda

import ai.brarivel.mdcsolo.core.data.local.model.UserDao
import ai.brarivel.mdcsolo.core.data.notifications.PushNotificationService
import ai.brarivel.mdcsolo.core.data.warta.EditionMetaDao
import ai.brarivel.mdcsolo.core.data.warta.IbadahDao
import ai.brarivel.mdcsolo.core.data.warta.KegiatanDao
import ai.brarivel.mdcsolo.core.data.warta.OrgConfigDao
import ai.brarivel.mdcsolo.core.data.warta.RenunganDao
import ai.brarivel.mdcsolo.core.data.warta.RenunganEntity
import ai.brarivel.mdcsolo.core.data.warta.WartaDao
import ai.brarivel.mdcsolo.core.data.warta.WartaSyncRepository
import ai.brarivel.mdcsolo.core.util.DateUtils
import ai.brarivel.mdcsolo.presentation.edisi.SimpleDate
import ai.brarivel.mdcsolo.presentation.syncWarta
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * DAOs are used only to build flows at construction; just the push service and sync repository are
 * kept for later calls.
 */
class BerandaViewModel(
    userDao: UserDao,
    orgConfigDao: OrgConfigDao,
    editionMetaDao: EditionMetaDao,
    ibadahDao: IbadahDao,
    kegiatanDao: KegiatanDao,
    wartaDao: WartaDao,
    renunganDao: RenunganDao,
    private val pushService: PushNotificationService,
    private val syncRepository: WartaSyncRepository,
) : ViewModel() {

    /**
     * True once at least one user row exists; WhileSubscribed(5000) keeps the query alive five
     * seconds after the last collector leaves.
     */
    private val isLoggedIn: StateFlow<Boolean> = userDao.observeUserCount()
        .map { it > 0 }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    private val userRole: StateFlow<String?> = userDao.observeRole()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * flatMapLatest cancels the previous edition's inner flows when the current edition changes,
     * so lists from an old edition never mix with a new one.
     */
    private val editionData: Flow<EditionBundle> = editionMetaDao.observeCurrent().flatMapLatest { edition ->
        val editionId = edition?.id
        if (editionId != null) {
            // combine emits nothing until all four lists have emitted at least once.
            combine(
                ibadahDao.observeByEdition(editionId),
                kegiatanDao.observeByEdition(editionId),
                wartaDao.observeByEdition(editionId),
                renunganDao.observeAllByEdition(editionId)
            ) { ibadah, kegiatan, warta, renungan ->
                EditionBundle(edition, ibadah, kegiatan, warta, renungan)
            }
        } else {
            // With no edition a bundle is still emitted, so uiState is not held back waiting on
            // editionData.
            flowOf(EditionBundle(null, emptyList(), emptyList(), emptyList(), emptyList()))
        }
    }

    /**
     * Collectors see the default BerandaUiState() until config and editionData have both emitted;
     * isLoggedIn and userRole already carry initial values.
     */
    val uiState: StateFlow<BerandaUiState> = combine(
        orgConfigDao.observe(),
        editionData,
        isLoggedIn,
        userRole
    ) { config, bundle, loggedIn, role ->
        val today = getToday()
        // With no current edition this is "", so no ibadah without its own date can match today
        // and isEditionDay stays false.
        val editionDate = bundle.edition?.editionDate ?: ""

        // Ibadah without a date take the edition date; dates are compared as plain strings, so
        // greater-than means later only when the format sorts chronologically.
        val ibadahHariIni   = bundle.ibadah.filter { (it.tanggal ?: editionDate) == today }
        val kegiatanHariIni = bundle.kegiatan.filter { it.tanggal == today }
        val ibadahMendatang = bundle.ibadah.filter { (it.tanggal ?: editionDate) > today }
        // Unlike ibadah, kegiatan without a date get no edition fallback and so never count as
        // today.
        val kegiatanMendatang = bundle.kegiatan.filter { (it.tanggal ?: "") > today }

        val isSaturday = DateUtils.currentDayOfWeekIndex() == 6
        val renungan: RenunganEntity? = if (isSaturday) {
            // Day index 6: only the main renungan is shown
            bundle.renungan.firstOrNull { it.isMain }
        } else {
            // Otherwise today's daily renungan, falling back to the main one
            bundle.renungan.firstOrNull { !it.isMain && it.tanggal == today }
                ?: bundle.renungan.firstOrNull { it.isMain }
        }
        // Each warta lands in exactly one list: RSVP-enabled ones become events, the rest stay
        // plain warta.
        val rsvpWarta     = bundle.warta.filter { it.rsvpEnabled }
        val isiWarta      = bundle.warta.filter { !it.rsvpEnabled }
        val rsvpToday     = rsvpWarta.filter { it.tanggal == today }
        val rsvpUpcoming  = rsvpWarta.filter { (it.tanggal ?: "") > today }.sortedBy { it.tanggal }

        // A null or any other role yields false.
        val canManage = role == "admin" || role == "editor"
        // A blank greeting falls back to the default as a missing config does, and an edition date
        // that fails to parse is shown raw as its label.
        BerandaUiState(
            greetingText     = config?.greetingText?.ifBlank { null } ?: "Selamat Datang,",
            churchName       = config?.churchName ?: "JEMAAT CONTOH",
            heroImageUrl     = config?.heroImageUrl,
            edition          = bundle.edition,
            isEditionDay     = editionDate == today,
            todayIbadah      = ibadahHariIni,
            todayKegiatan    = kegiatanHariIni,
            hasItemsToday    = ibadahHariIni.isNotEmpty() || kegiatanHariIni.isNotEmpty(),
            upcomingIbadah   = ibadahMendatang,
            upcomingKegiatan = kegiatanMendatang,
            editionDateLabel = SimpleDate.parse(editionDate)?.labelWithYear() ?: editionDate,
            wartaList        = isiWarta,
            todayEvents      = rsvpToday,
            upcomingEvents   = rsvpUpcoming,
            renungan         = renungan,
            isLoading        = false,
            isLoggedIn       = loggedIn,
            isAdmin          = canManage,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = BerandaUiState(),
    )

    /**
     * Fetches the latest warta in the background; a failed sync keeps what is stored.
     */
    fun sync() {
        // Each call launches its own sync, cancelled if the ViewModel is cleared.
        viewModelScope.launch { syncWarta(syncRepository) }
    }

    /**
     * Asks the platform for permission to show notifications.
     */
    fun enableNotifications() {
        // The permission result is not fed back into uiState here.
        viewModelScope.launch { pushService.requestPermission() }
    }

    /**
     * Read once per uiState computation and not observed, so the state moves to a new day only
     * when some upstream flow emits again.
     */
    private fun getToday(): String =
        DateUtils.todayString()
}
