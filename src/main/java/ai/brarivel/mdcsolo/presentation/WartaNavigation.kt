/*
 * Hosts the app's single navigation graph and the scaffold around it, and turns taps, push
 * messages and deep links into navigation calls. WartaApp owns one NavHostController, and the
 * screen lambdas, the bottom bar, both push collectors and the deep-link effect all drive that
 * same controller. The current route is kept in local state and decides whether the bottom bar is
 * shown and which tab is highlighted. TAB_INDEX gives tabEnter and tabExit the slide direction
 * between tabs. The bottom bar and most Beranda actions check AuthViewModel.isLoggedIn() first and
 * send guests to the login gate.
 */
package ai.brarivel.mdcsolo.presentation

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.label_edisi
import ai.brarivel.mdcsolo.core.data.deeplink.DeepLinkHandler
import ai.brarivel.mdcsolo.core.data.notifications.PushNotificationService
import ai.brarivel.mdcsolo.core.data.warta.KegiatanEntity
import ai.brarivel.mdcsolo.core.data.warta.KegiatanReminderDao
import ai.brarivel.mdcsolo.core.data.warta.WartaEntity
import ai.brarivel.mdcsolo.core.data.warta.WartaSyncRepository
import ai.brarivel.mdcsolo.core.notification.NotificationScheduler
import ai.brarivel.mdcsolo.core.presentation.auth.AuthViewModel
import ai.brarivel.mdcsolo.presentation.admin.AdminWebViewScreen
import ai.brarivel.mdcsolo.presentation.arsip.ArsipEdisiScreen
import ai.brarivel.mdcsolo.presentation.auth.DaftarScreen
import ai.brarivel.mdcsolo.presentation.auth.LoginScreen
import ai.brarivel.mdcsolo.presentation.beranda.BerandaScreen
import ai.brarivel.mdcsolo.presentation.beranda.KegiatanReminderDialog
import ai.brarivel.mdcsolo.presentation.doa.PokokDoaScreen
import ai.brarivel.mdcsolo.presentation.edisi.EdisiDetailScreen
import ai.brarivel.mdcsolo.presentation.edisi.WartaDetailScreen
import ai.brarivel.mdcsolo.presentation.gereja.InfoGerejaScreen
import ai.brarivel.mdcsolo.presentation.guest.LoginGateScreen
import ai.brarivel.mdcsolo.presentation.kebaktian.KebaktianDetailScreen
import ai.brarivel.mdcsolo.presentation.koleksi.KoleksiScreen
import ai.brarivel.mdcsolo.presentation.media.MediaScreen
import ai.brarivel.mdcsolo.presentation.media.PemutarKhotbahScreen
import ai.brarivel.mdcsolo.presentation.navigation.AppRoutes
import ai.brarivel.mdcsolo.presentation.persembahan.PersembahanScreen
import ai.brarivel.mdcsolo.presentation.profil.ProfilSayaScreen
import ai.brarivel.mdcsolo.presentation.renungan.RenunganScreen
import ai.brarivel.mdcsolo.presentation.renungan.RenunganViewModel
import ai.brarivel.mdcsolo.presentation.rsvp.RsvpFormScreen

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Article
import androidx.compose.material.icons.filled.Church
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

// --- Bottom Nav Root Detection for Tab Transitions ---

private val BOTTOM_NAV_ROUTES = setOf(
    AppRoutes.BerandaRoute::class.qualifiedName,
    AppRoutes.ArsipEdisiRoute::class.qualifiedName,
    AppRoutes.MediaRoute::class.qualifiedName,
    AppRoutes.InfoGerejaRoute::class.qualifiedName,
)

/**
 * Position of each tab in the bottom bar, left to right. It must follow the same order as
 * getBottomNavItems, so that a higher index means a tab further right and the slide direction
 * matches what the user sees.
 */
private val TAB_INDEX = mapOf(
    AppRoutes.BerandaRoute::class.qualifiedName to 0,
    AppRoutes.ArsipEdisiRoute::class.qualifiedName to 1,
    AppRoutes.MediaRoute::class.qualifiedName to 2,
    AppRoutes.InfoGerejaRoute::class.qualifiedName to 3,
)

/**
 * Composable only because stringResource needs a composition. The list is rebuilt whenever the bar
 * recomposes, and its order defines both the bar layout and, through TAB_INDEX, the animation
 * direction.
 */
@Composable
fun getBottomNavItems(): List<BottomNavItem> = listOf(
    BottomNavItem("Beranda", Icons.Default.Home, AppRoutes.BerandaRoute),
    BottomNavItem(stringResource(Res.string.label_edisi), Icons.AutoMirrored.Filled.Article, AppRoutes.ArsipEdisiRoute),
    BottomNavItem("Media", Icons.Default.PlayCircle, AppRoutes.MediaRoute),
    BottomNavItem("Profil", Icons.Default.Church, AppRoutes.InfoGerejaRoute),
)

/**
 * Enter animation for tab number myIndex. When the screen being left is also a tab, the new tab
 * slides in from the side it sits on; when coming from a non-tab screen it only fades in. Example:
 * going from ArsipEdisi (1) to Media (2) gives dir 1, so Media starts one full width to the right
 * and slides left into place.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.tabEnter(myIndex: Int): EnterTransition {
    val currentRoute = initialState.destination.route
    // Type-safe destinations report a route string built from the qualified class name, so a
    // contains check is used instead of equality, which lets routes that also carry arguments
    // match.
    val currentIndex = TAB_INDEX.entries.firstOrNull { (route, _) ->
        currentRoute?.contains(route ?: "") == true
    }?.value
    return if (currentIndex != null) {
        val dir = if (myIndex > currentIndex) 1 else -1
        slideInHorizontally(tween(300)) { it * dir } + fadeIn(tween(300))
    } else {
        fadeIn(tween(300))
    }
}

/**
 * Exit animation for tab myIndex, mirroring tabEnter. It looks up the destination being opened,
 * and when that is a tab the old screen slides away toward the side opposite the target. Example:
 * leaving Media (2) for Beranda (0) gives dir 1, so Media slides out to the right while Beranda,
 * through tabEnter, comes in from the left.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.tabExit(myIndex: Int): ExitTransition {
    val targetRoute = targetState.destination.route
    val targetIndex = TAB_INDEX.entries.firstOrNull { (route, _) ->
        targetRoute?.contains(route ?: "") == true
    }?.value
    return if (targetIndex != null) {
        val dir = if (targetIndex > myIndex) -1 else 1
        slideOutHorizontally(tween(300)) { it * dir } + fadeOut(tween(300))
    } else {
        // Leaving a tab for a non-tab screen, such as a detail page, only fades the tab out, and
        // does so over 200 ms rather than the 300 ms used elsewhere.
        fadeOut(tween(200))
    }
}

/**
 * Root composable of the app. It builds the controller, wires the side channels that can navigate
 * without a tap, and lays out the bar and the NavHost.
 */
@Composable
fun WartaApp() {
    // One controller is shared by the bottom bar, every screen callback, the push collectors and
    // the deep-link handler, and rememberNavController keeps it across recompositions.
    val navController = rememberNavController()
    // The same AuthViewModel instance is passed to LoginScreen and DaftarScreen and is queried by
    // every login check here, so a login on one screen is seen by the gates on the others.
    val authViewModel = koinViewModel<AuthViewModel>()

    // Deep link handling
    val deepLinkHandler = koinInject<DeepLinkHandler>()

    // Push notification service
    val pushService = koinInject<PushNotificationService>()

    // Track the current route
    val backStackEntry by navController.currentBackStackEntryAsState()
    // Starts as null, so the bottom bar stays hidden until the first destination is reported.
    var currentRoute by remember { mutableStateOf<String?>(null) }

    // Snackbar state
    val snackbarHostState = remember { SnackbarHostState() }
    // Scope bound to this composition. Snackbar launches and WartaPushCollector use it, so their
    // work is cancelled when WartaApp leaves the composition.
    val scope = rememberCoroutineScope()

    // Re-runs whenever the destination object changes and copies its route string into
    // currentRoute, which the bar logic below reads.
    LaunchedEffect(backStackEntry?.destination) {
        currentRoute = backStackEntry?.destination?.route
    }

    // Collect incoming push notifications
    LaunchedEffect(Unit) {
        // Collects for the whole lifetime of WartaApp. Only the three listed topic values cause
        // navigation; the reminder topic, any other topic and a missing topic are ignored here.
        pushService.incomingMessages.collect { message ->
            when (message.data["topic"]) {
                "gereja-ai-tugas",
                "gereja-ai-selesai",
                "gereja-ai-gagal" -> {
                    // Opens the detail screen for the fixed WartaEntity.IMPORT_ID entry.
                    // launchSingleTop keeps repeated messages from stacking copies of that screen
                    // when it is already on top.
                    navController.navigate(WartaDetail(WartaEntity.IMPORT_ID)) {
                        launchSingleTop = true
                    }
                }
                "gereja-reminder" -> {}
                else -> {}
            }
        }
    }

    // Pushes that carry a data["type"] are routed by WartaPushCollector.
    LaunchedEffect(Unit) {
        // Runs as a coroutine separate from the topic collector above, and shares the controller,
        // scope and snackbar state with the rest of WartaApp.
        pushService.incomingMessages.collect(WartaPushCollector(navController, scope, snackbarHostState))
    }

    // Handle pending deep links
    val pendingDeepLink by deepLinkHandler.pendingDeepLink.collectAsState()
    // Restarts whenever the pending link changes, and a null value does nothing. Once a non-null
    // link has been handled, consumeDeepLink is called whether or not the link matched a pattern.
    LaunchedEffect(pendingDeepLink) {
        // Before any routing, the wait below suspends until the controller reports a current
        // destination, which only happens once NavHost has built its graph.
        pendingDeepLink?.let { deepLink ->
            // Wait for NavHost to be ready before navigating
            snapshotFlow { navController.currentDestination }.first { it != null }

            when {
                deepLink.startsWith("mismaiti://kebaktian/") -> {
                    // Example: a link ending in "/42" yields 42 and opens that service's detail
                    // screen. A non-numeric or empty tail yields null and nothing is opened, but
                    // the link is still consumed.
                    val ibadahId = deepLink.removePrefix("mismaiti://kebaktian/").toLongOrNull()
                    if (ibadahId != null) {
                        navController.navigate(AppRoutes.KebaktianDetailRoute(ibadahId)) {
                            launchSingleTop = true
                        }
                    }
                }
                // Login links and home links share one rule: Beranda for a signed-in user, and the
                // login screen for a guest.
                deepLink.startsWith("mismaiti://login") ||
                deepLink.startsWith("mismaiti://home") -> {
                    // Reads the shared view model's login state at the moment the link is handled.
                    if (authViewModel.isLoggedIn()) {
                        navController.navigate(AppRoutes.BerandaRoute) {
                            launchSingleTop = true
                            popUpTo(0)
                        }
                    } else {
                        navController.navigate(AppRoutes.LoginRoute) {
                            launchSingleTop = true
                        }
                    }
                }
                deepLink.startsWith("mismaiti://sync") -> {
                    // Trigger sync only if the sync repository is available
                    try {
                        // Looks the repository up directly in the global Koin context instead of
                        // injecting it. If Koin was not started or the repository is not defined,
                        // the result is null and the sync is skipped, so composition does not
                        // fail.
                        val syncRepo = GlobalContext.getOrNull()?.scopeRegistry?.rootScope?.getOrNull<WartaSyncRepository>()
                        if (syncRepo != null) {
                            // The sync runs on the IO dispatcher in a scope not tied to this
                            // composition, so it is not cancelled when the effect restarts or when
                            // WartaApp leaves the composition.
                            CoroutineScope(Dispatchers.IO).launch {
                                syncWarta(syncRepo)
                            }
                        }
                    } catch (_: Exception) {
                        // Koin not initialized or WartaSyncRepository not registered
                    }
                }
            }
            // Called after every branch, including links that match no pattern or carry an
            // unusable id.
            deepLinkHandler.consumeDeepLink()
        }
    }

    // The bar appears only while the current route matches one of the four tab classes; detail,
    // auth and gate screens hide it.
    val showBottomBar = BOTTOM_NAV_ROUTES.any { currentRoute?.contains(it ?: "") == true }

    Scaffold(
        bottomBar = {
            if (showBottomBar) {
                NavigationBar {
                    getBottomNavItems().forEach { item ->
                        val isSelected = currentRoute?.contains(item.route::class.qualifiedName ?: "") == true
                        // A tab is highlighted when the current route contains its route class
                        // name, which is the same matching used for showBottomBar.
                        NavigationBarItem(
                            selected = isSelected,
                            onClick = {
                                if (authViewModel.isLoggedIn() || item.route == AppRoutes.BerandaRoute) {
                                    // Guests may open Beranda, and tapping any other tab sends
                                    // them to LoginGateRoute instead. Allowed taps use the
                                    // standard tab options below.
                                    navController.navigate(item.route) {
                                        // Popping back to the start destination with saveState
                                        // keeps at most one tab entry on top of Beranda. It also
                                        // saves that tab's own back stack, so restoreState can
                                        // bring it back on the next tap.
                                        popUpTo(navController.graph.findStartDestination().id) {
                                            saveState = true
                                        }
                                        // Stops a repeated tap on the current tab from pushing a
                                        // duplicate copy.
                                        launchSingleTop = true
                                        restoreState = true
                                    }
                                } else {
                                    // Pushed without tab options, so Back on the gate returns to
                                    // the tab the guest was on.
                                    navController.navigate(AppRoutes.LoginGateRoute)
                                }
                            },
                            icon = { Icon(item.icon, contentDescription = item.label) },
                            label = { Text(item.label, style = MaterialTheme.typography.labelSmall) },
                        )
                    }
                }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { innerPadding ->
        val uriHandler = LocalUriHandler.current

        // Defaults for non-tab screens: a pushed screen slides in from the right over the full
        // width while the old one shifts a quarter width left, and popping reverses both moves.
        // The four tab destinations replace these with tabEnter and tabExit.
        NavHost(
            navController = navController,
            startDestination = AppRoutes.BerandaRoute,
            modifier = Modifier.padding(innerPadding),
            enterTransition = {
                slideInHorizontally(tween(300)) { it } + fadeIn(tween(300))
            },
            exitTransition = {
                slideOutHorizontally(tween(300)) { -it / 4 } + fadeOut(tween(300))
            },
            popEnterTransition = {
                slideInHorizontally(tween(300)) { -it / 4 } + fadeIn(tween(300))
            },
            popExitTransition = {
                slideOutHorizontally(tween(300)) { it } + fadeOut(tween(300))
            },
        ) {
            // --- Auth screens ---
            composable<AppRoutes.LoginRoute> {
                // Uses the shared authViewModel. The forgot-password action opens a reset page in
                // the browser, with the organisation id as a query parameter, and ignores any
                // failure to open it.
                LoginScreen(
                    viewModel = authViewModel,
                    onLoginSuccess = {
                        navController.navigate(AppRoutes.BerandaRoute) {
                            // popUpTo(0) with inclusive pops the whole back stack, login screen
                            // included, so Back from Beranda does not return to login.
                            popUpTo(0) { inclusive = true }
                        }
                    },
                    onNavigateToRegister = { navController.navigate(AppRoutes.DaftarRoute) },
                    onNavigateToForgotPassword = {
                        // Open reset password page in browser
                        val churchId = "YOUR_ORG_ID"
                        val resetUrl = "https://church-app.example/reset-password?org_id=$churchId"
                        try { uriHandler.openUri(resetUrl) } catch (_: Exception) {}
                    },
                )
            }

            composable<AppRoutes.DaftarRoute> {
                // Both back actions pop, which returns to LoginScreen when registration was opened
                // from there. Messages from the screen are shown through the shared snackbar.
                DaftarScreen(
                    viewModel = authViewModel,
                    onRegisterSuccess = {
                        navController.navigate(AppRoutes.BerandaRoute) {
                            popUpTo(0) { inclusive = true }
                        }
                    },
                    onNavigateBack = { navController.popBackStack() },
                    onNavigateToLogin = { navController.popBackStack() },
                    onMessage = { msg -> scope.launch { snackbarHostState.showSnackbar(msg) } },
                )
            }

            // --- Bottom Nav tabs ---
            composable<AppRoutes.BerandaRoute>(
                enterTransition = { tabEnter(0) },
                exitTransition = { tabExit(0) },
                popEnterTransition = { tabEnter(0) },
                popExitTransition = { tabExit(0) },
            ) {
                // Edition, service and kebaktian taps check isLoggedIn and send guests to
                // LoginGateRoute. The login, gate, warta and event callbacks navigate without a
                // check, and warta and event taps both open the same WartaDetail destination with
                // the id they receive.
                BerandaScreen(
                    onEdisiClick = { id, tab ->
                        if (authViewModel.isLoggedIn()) {
                            navController.navigate(AppRoutes.EdisiDetailRoute(id, tab))
                        } else {
                            navController.navigate(AppRoutes.LoginGateRoute)
                        }
                    },
                    onKebaktianClick = { id ->
                        if (authViewModel.isLoggedIn()) {
                            navController.navigate(AppRoutes.KebaktianDetailRoute(id))
                        } else {
                            navController.navigate(AppRoutes.LoginGateRoute)
                        }
                    },
                    onServiceClick = { route ->
                        if (authViewModel.isLoggedIn()) {
                            // The "media" service is treated as a tab switch with the same options
                            // as the bottom bar, so it reuses the Media tab's saved state and
                            // keeps the bar visible. Every other name goes to navigateByName.
                            if (route == "media") {
                                navController.navigate(AppRoutes.MediaRoute) {
                                    popUpTo(navController.graph.findStartDestination().id) {
                                        saveState = true
                                    }
                                    launchSingleTop = true
                                    restoreState = true
                                }
                            } else {
                                navigateByName(navController, route)
                            }
                        } else {
                            navController.navigate(AppRoutes.LoginGateRoute)
                        }
                    },
                    onLoginClick = { navController.navigate(AppRoutes.LoginRoute) },
                    onLoginGateClick = { navController.navigate(AppRoutes.LoginGateRoute) },
                    onWartaDetailClick = { wartaId ->
                        navController.navigate(WartaDetail(wartaId))
                    },
                    onEventClick = { eventId ->
                        navController.navigate(WartaDetail(eventId))
                    },
                )
            }

            composable<AppRoutes.ArsipEdisiRoute>(
                enterTransition = { tabEnter(1) },
                exitTransition = { tabExit(1) },
                popEnterTransition = { tabEnter(1) },
                popExitTransition = { tabExit(1) },
            ) {
                // Opens an edition with only its id, leaving initialTab at the route's default,
                // and makes no login check here.
                ArsipEdisiScreen(
                    onEdisiClick = { id ->
                        navController.navigate(AppRoutes.EdisiDetailRoute(id))
                    },
                )
            }

            composable<AppRoutes.MediaRoute>(
                enterTransition = { tabEnter(2) },
                exitTransition = { tabExit(2) },
                popEnterTransition = { tabEnter(2) },
                popExitTransition = { tabExit(2) },
            ) {
                // Sermon items open the player route. External media links go to the system URI
                // handler, the callback's second value is unused, and failures to open are
                // ignored.
                MediaScreen(
                    onKhotbahClick = { id ->
                        navController.navigate(AppRoutes.PemutarKhotbahRoute(id))
                    },
                    onOpenMediaLink = { url, _ ->
                        try { uriHandler.openUri(url) } catch (_: Exception) {}
                    },
                )
            }

            composable<AppRoutes.InfoGerejaRoute>(
                enterTransition = { tabEnter(3) },
                exitTransition = { tabExit(3) },
                popEnterTransition = { tabEnter(3) },
                popExitTransition = { tabExit(3) },
            ) {
                // Reads the same CompositionLocal as the outer uriHandler, this time inside this
                // destination.
                val uriHandler = LocalUriHandler.current
                // Contact details are turned into standard URI schemes: geo with a query for the
                // address, tel for the phone and mailto for the email. Each open is wrapped, so a
                // failure leaves the screen unchanged.
                InfoGerejaScreen(
                    onProfilSayaClick = { navController.navigate(AppRoutes.ProfilSayaRoute) },
                    onKoleksiClick = { navController.navigate(AppRoutes.KoleksiRoute) },
                    onAddressClick = { address ->
                        try { uriHandler.openUri("geo:0,0?q=$address") } catch (_: Exception) {}
                    },
                    onPhoneClick = { phone ->
                        try { uriHandler.openUri("tel:$phone") } catch (_: Exception) {}
                    },
                    onEmailClick = { email ->
                        try { uriHandler.openUri("mailto:$email") } catch (_: Exception) {}
                    },
                    onUrlClick = { url ->
                        try { uriHandler.openUri(url) } catch (_: Exception) {}
                    },
                )
            }

            // --- Detail screens ---
            composable<AppRoutes.EdisiDetailRoute> { backStackEntry ->
                val route = backStackEntry.toRoute<AppRoutes.EdisiDetailRoute>()
                // Remembered per back-stack entry. While it is non-null, the reminder dialog is
                // composed above the detail screen, and dismissing the dialog sets it back to
                // null.
                var selectedKegiatan by remember { mutableStateOf<KegiatanEntity?>(null) }

                // Dialog (when a kehadiran item is tapped)
                selectedKegiatan?.let { kegiatan ->
                    val dao = koinInject<KegiatanReminderDao>()
                    // These dependencies are injected only while a kegiatan is selected, because
                    // this code sits inside the let block.
                    val scheduler = koinInject<NotificationScheduler>()
                    KegiatanReminderDialog(
                        kegiatan = kegiatan,
                        reminderDao = dao,
                        notificationScheduler = scheduler,
                        onDismiss = { selectedKegiatan = null },
                    )
                }

                // Arguments come from the typed route. Service taps open their detail screen,
                // kegiatan taps open the reminder dialog in place, and warta taps open
                // WartaDetail.
                EdisiDetailScreen(
                    editionId = route.editionId,
                    initialTab = route.initialTab,
                    onBack = { navController.popBackStack() },
                    onIbadahClick = { id -> navController.navigate(AppRoutes.KebaktianDetailRoute(id)) },
                    onKegiatanClick = { kegiatan -> selectedKegiatan = kegiatan },
                    onWartaClick = { wartaId -> navController.navigate(WartaDetail(wartaId)) },
                )
            }

            composable<WartaDetail> { backStackEntry ->
                val route = backStackEntry.toRoute<WartaDetail>()
                // The RSVP form receives everything it shows through route arguments. The item id
                // is the server id when the warta has one, and otherwise its local id converted to
                // text.
                WartaDetailScreen(
                    wartaId = route.wartaId,
                    onBack = { navController.popBackStack() },
                    onNavigateToRsvp = { warta, isOthers ->
                        navController.navigate(
                            AppRoutes.RsvpFormRoute(
                                itemId = warta.serverId ?: warta.id.toString(),
                                editionId = warta.editionId,
                                itemJudul = warta.judul,
                                formTitle = warta.rsvpTitle,
                                submitText = warta.rsvpSubmitText,
                                isOthers = isOthers,
                            ),
                        )
                    },
                )
            }

            composable<AppRoutes.RenunganRoute> { backStackEntry ->
                val route = backStackEntry.toRoute<AppRoutes.RenunganRoute>()
                // The edition id is passed to Koin as a parameter, so each Renungan entry gets a
                // view model built for its own edition. The renungan service from navigateByName
                // passes the route's default value.
                val viewModel = koinViewModel<RenunganViewModel> { parametersOf(route.editionId) }
                RenunganScreen(
                    viewModel = viewModel,
                    onBack = { navController.popBackStack() },
                )
            }

            composable<AppRoutes.KoleksiRoute> {
                // A Renungan tap passes the chosen edition id, unlike the default-argument route
                // that Beranda services use.
                KoleksiScreen(
                    onBackClick = { navController.popBackStack() },
                    onRenunganClick = { editionId -> navController.navigate(AppRoutes.RenunganRoute(editionId)) },
                )
            }

            composable<AppRoutes.RsvpFormRoute> { backStackEntry ->
                val route = backStackEntry.toRoute<AppRoutes.RsvpFormRoute>()
                // Every field is taken directly from the route arguments built in the WartaDetail
                // destination.
                RsvpFormScreen(
                    itemId = route.itemId,
                    editionId = route.editionId,
                    itemJudul = route.itemJudul,
                    formTitle = route.formTitle,
                    submitText = route.submitText,
                    isOthers = route.isOthers,
                    onBack = { navController.popBackStack() },
                )
            }

            composable<AppRoutes.KebaktianDetailRoute> { backStackEntry ->
                val route = backStackEntry.toRoute<AppRoutes.KebaktianDetailRoute>()
                // Reached from Beranda, from an edition and from kebaktian deep links. Links
                // inside the service open externally, and failures to open them are ignored.
                KebaktianDetailScreen(
                    ibadahId = route.ibadahId,
                    onBackClick = { navController.popBackStack() },
                    onLinkClick = { url ->
                        try { uriHandler.openUri(url) } catch (_: Exception) {}
                    },
                )
            }

            // --- Media screens ---
            composable<AppRoutes.PemutarKhotbahRoute> { backStackEntry ->
                val route = backStackEntry.toRoute<AppRoutes.PemutarKhotbahRoute>()
                PemutarKhotbahScreen(
                    mediaId = route.mediaId,
                    onBackClick = { navController.popBackStack() },
                )
            }

            // --- Other screens ---
            composable<AppRoutes.ProfilSayaRoute> {
                // Logout calls authViewModel.logout before navigating, then clears the whole stack
                // down to Beranda, the only tab guests may use. The admin action passes its code
                // to the web view screen as a route argument.
                ProfilSayaScreen(
                    onBack = { navController.popBackStack() },
                    onLogout = {
                        authViewModel.logout()
                        navController.navigate(AppRoutes.BerandaRoute) {
                            popUpTo(0) { inclusive = true }
                        }
                    },
                    onNavigateToAdmin = { code ->
                        navController.navigate(AppRoutes.AdminWebViewRoute(code))
                    },
                )
            }

            composable<AppRoutes.PersembahanRoute> {
                PersembahanScreen(onBackClick = { navController.popBackStack() })
            }

            composable<AppRoutes.PokokDoaRoute> {
                PokokDoaScreen(onBackClick = { navController.popBackStack() })
            }

            composable<AppRoutes.AdminWebViewRoute> { backStackEntry ->
                val route = backStackEntry.toRoute<AppRoutes.AdminWebViewRoute>()
                // In this file, handoffCode comes only from the route built in ProfilSayaScreen's
                // admin callback.
                AdminWebViewScreen(
                    handoffCode = route.handoffCode,
                    onBack = { navController.popBackStack() },
                )
            }

            // --- Login Gate ---
            composable<AppRoutes.LoginGateRoute> {
                // The gate is pushed above the screen that refused access. Its login action pushes
                // LoginScreen on top, and a successful login then clears the whole stack.
                LoginGateScreen(
                    onLoginClick = { navController.navigate(AppRoutes.LoginRoute) },
                    onBackClick = { navController.popBackStack() },
                )
            }
        }
    }
}

/**
 * Maps the service names from Beranda to routes, and an unknown name matches no branch, so nothing
 * happens. Screens here are pushed plainly, so the tab branches do not use the bottom bar's save
 * and restore options.
 */
private fun navigateByName(navController: NavHostController, name: String) {
    when (name) {
        "pokok_doa" -> navController.navigate(AppRoutes.PokokDoaRoute)
        "persembahan" -> navController.navigate(AppRoutes.PersembahanRoute)
        "renungan" -> navController.navigate(AppRoutes.RenunganRoute())
        "media" -> navController.navigate(AppRoutes.MediaRoute)
        "info_gereja" -> navController.navigate(AppRoutes.InfoGerejaRoute)
    }
}
