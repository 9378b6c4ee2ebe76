/*
 * Renders the home screen from the single state object in BerandaViewModel.uiState and asks the
 * view model to sync each time the screen enters composition. The header, hero image, login or
 * notification card and service shortcuts always draw. After them, a loading state or a missing
 * edition ends the column early. Taps go out through callbacks: editions and activities to
 * onEdisiClick with a tab label, services by name to onServiceClick, events by id, and warta
 * either to its detail or, for guests, to the login gate.
 */
package ai.brarivel.mdcsolo.presentation.beranda

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.badge_today
import ai.brarivel.mdcsolo.empty_edition_title
import ai.brarivel.mdcsolo.maybe_later
import ai.brarivel.mdcsolo.msg_enable_notifications
import ai.brarivel.mdcsolo.msg_login_prompt_home
import ai.brarivel.mdcsolo.tab_media
import ai.brarivel.mdcsolo.tab_offering
import ai.brarivel.mdcsolo.tab_warta
import ai.brarivel.mdcsolo.title_events_today
import ai.brarivel.mdcsolo.title_pokok_doa
import ai.brarivel.mdcsolo.core.data.warta.LocalTerminology
import ai.brarivel.mdcsolo.presentation.edisi.EdisiTab
import ai.brarivel.mdcsolo.presentation.edisi.SimpleDate
import ai.brarivel.mdcsolo.ui.atoms.EmptyStateContent
import ai.brarivel.mdcsolo.ui.atoms.SectionLabel
import ai.brarivel.mdcsolo.ui.atoms.ShimmerListLoading

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Newspaper
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * Home screen: greeting, the current edition, today's and upcoming services and events, RSVP
 * events, the renungan card, service shortcuts and warta. A sync starts each time it opens.
 */
@Composable
fun BerandaScreen(
    viewModel: BerandaViewModel = koinViewModel(),
    onEdisiClick: (editionId: String, tab: String) -> Unit,
    onKebaktianClick: (Long) -> Unit,
    onServiceClick: (String) -> Unit,
    onLoginClick: () -> Unit,
    onLoginGateClick: () -> Unit,
    onWartaDetailClick: (String) -> Unit,
    onEventClick: (String) -> Unit,
) {
    // Church-specific terms used for the chip labels, the renungan heading and the fallback
    // edition title.
    val terminology = LocalTerminology.current
    val state by viewModel.uiState.collectAsState()
    // Dismissed for as long as the screen stays composed.
    var showNotificationPrompt by remember { mutableStateOf(true) }

    // Keyed on Unit, so sync runs once per entry into composition: again after the screen leaves
    // and comes back, but not on recomposition.
    LaunchedEffect(Unit) {
        viewModel.sync()
    }

    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).background(MaterialTheme.colorScheme.background),
    ) {
        // Header
        Column(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.primary).padding(20.dp)) {
            // greetingText and churchName arrive ready-made in the state; the screen adds no
            // formatting.
            Text(state.greetingText, color = MaterialTheme.colorScheme.onPrimary, style = MaterialTheme.typography.bodyMedium)
            Text(
                state.churchName,
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall,
            )
        }
        // The hero image appears only when the state carries a URL, and it is cropped to a 160 dp
        // band.
        state.heroImageUrl?.let { url ->
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(160.dp),
                contentScale = ContentScale.Crop,
            )
        }

        // Guests are asked to log in; signed-in users to turn on notifications.
        if (!state.isLoggedIn) {
            // The guest card only calls onLoginClick; this screen learns of a completed login only
            // through a later change to isLoggedIn.
            Card(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(stringResource(Res.string.msg_login_prompt_home), Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium)
                Button(onClick = onLoginClick, modifier = Modifier.padding(start = 16.dp, bottom = 16.dp), content = actionLoginLabel)
            }
        } else if (showNotificationPrompt) {
            // Both buttons hide the card, but only the first also calls enableNotifications.
            Card(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(stringResource(Res.string.msg_enable_notifications), Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium)
                Row(Modifier.padding(start = 16.dp, bottom = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(
                        onClick = {
                            viewModel.enableNotifications()
                            showNotificationPrompt = false
                        },
                        content = actionEnableLabel,
                    )
                    TextButton(onClick = { showNotificationPrompt = false }) {
                        Text(stringResource(Res.string.maybe_later))
                    }
                }
            }
        }

        // Service shortcuts, by the names the navigation knows
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each pair holds a service name and a chip label. The name is the string
            // onServiceClick receives, so renaming it changes what the receiver must match; the
            // labels can change freely.
            listOf(
                "renungan" to terminology.renungan,
                "pokok_doa" to stringResource(Res.string.title_pokok_doa),
                "persembahan" to stringResource(Res.string.tab_offering),
                "media" to stringResource(Res.string.tab_media),
                "info_gereja" to "Info ${terminology.gereja}",
            ).forEach { (name, label) ->
                AssistChip(onClick = { onServiceClick(name) }, label = { Text(label) })
            }
        }

        // While loading, only the shimmer follows the shortcuts, because return@Column skips every
        // later section, today's items included.
        if (state.isLoading) {
            ShimmerListLoading(Modifier.fillMaxWidth())
            return@Column
        }

        val edition = state.edition
        // With no current edition, today's items, the upcoming lists, events, renungan and warta
        // are all hidden, even when the state holds some of them.
        if (edition == null) {
            EmptyStateContent(
                icon = Icons.Default.Newspaper,
                message = stringResource(Res.string.empty_edition_title),
                modifier = Modifier.fillMaxWidth(),
            )
            return@Column
        }

        // Current edition
        Card(Modifier.fillMaxWidth().padding(16.dp).clickable { onEdisiClick(edition.id, "") }) {
            // The "today" overline shows only when isEditionDay is true. The card passes an empty
            // tab string, whereas the activity rows below pass EdisiTab.Kegiatan.label.
            ListItem(
                overlineContent = if (state.isEditionDay) {
                    { Text(stringResource(Res.string.badge_today)) }
                } else {
                    null
                },
                headlineContent = { Text(edition.title ?: "Warta ${terminology.jemaat}", fontWeight = FontWeight.Bold) },
                supportingContent = { Text(state.editionDateLabel) },
            )
        }

        // hasItemsToday gates the heading and both lists together, so today's services and
        // activities always appear as one section.
        if (state.hasItemsToday) {
            SectionLabel(stringResource(Res.string.title_events_today))
            state.todayIbadah.forEach { ibadah ->
                ListItem(
                    headlineContent = { Text(ibadah.nama) },
                    supportingContent = { Text(listOfNotNull(ibadah.jam, ibadah.lokasi).joinToString(" · ")) },
                    modifier = Modifier.clickable { onKebaktianClick(ibadah.id) },
                )
            }
            // A tap on an activity opens the current edition on its Kegiatan tab rather than a
            // detail of the activity itself.
            state.todayKegiatan.forEach { kegiatan ->
                ListItem(
                    headlineContent = { Text(kegiatan.nama) },
                    supportingContent = { Text(listOfNotNull(kegiatan.jam, kegiatan.lokasi).joinToString(" · ")) },
                    modifier = Modifier.clickable { onEdisiClick(edition.id, EdisiTab.Kegiatan.label) },
                )
            }
        }

        // The section shows when either list has entries. Each row is a SimpleDate label, or the
        // raw tanggal when it does not parse, followed by the time; a null tanggal leaves only the
        // jam.
        if (state.upcomingIbadah.isNotEmpty() || state.upcomingKegiatan.isNotEmpty()) {
            SectionLabel("Akan Datang")
            state.upcomingIbadah.forEach { ibadah ->
                ListItem(
                    headlineContent = { Text(ibadah.nama) },
                    supportingContent = { Text(listOfNotNull(ibadah.tanggal?.let { SimpleDate.parse(it)?.label() ?: it }, ibadah.jam).joinToString(" · ")) },
                    modifier = Modifier.clickable { onKebaktianClick(ibadah.id) },
                )
            }
            state.upcomingKegiatan.forEach { kegiatan ->
                ListItem(
                    headlineContent = { Text(kegiatan.nama) },
                    supportingContent = { Text(listOfNotNull(kegiatan.tanggal?.let { SimpleDate.parse(it)?.label() ?: it }, kegiatan.jam).joinToString(" · ")) },
                    modifier = Modifier.clickable { onEdisiClick(edition.id, EdisiTab.Kegiatan.label) },
                )
            }
        }

        // RSVP events, today's first
        if (state.todayEvents.isNotEmpty() || state.upcomingEvents.isNotEmpty()) {
            // Both sets are concatenated under one heading, and each event id is passed to
            // onEventClick as a string.
            SectionLabel("Pendaftaran Acara")
            (state.todayEvents + state.upcomingEvents).forEach { event ->
                ListItem(
                    headlineContent = { Text(event.judul) },
                    supportingContent = { Text(listOfNotNull(event.tanggal?.let { SimpleDate.parse(it)?.label() ?: it }, event.lokasi).joinToString(" · ")) },
                    modifier = Modifier.clickable { onEventClick(event.id.toString()) },
                )
            }
        }

        // Shown only when the state carries a renungan. The card opens the same renungan service
        // as the shortcut chip, not this particular entry.
        state.renungan?.let { renungan ->
            SectionLabel(terminology.renungan)
            Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp).clickable { onServiceClick("renungan") }) {
                ListItem(
                    headlineContent = { Text(renungan.judul, fontWeight = FontWeight.Bold) },
                    supportingContent = { Text(renungan.ayatRef) },
                )
            }
        }

        // Guests see the titles; reading a warta needs an account.
        if (state.wartaList.isNotEmpty()) {
            // Warta is the last section and draws only once an edition exists, because of the
            // early returns above.
            SectionLabel(stringResource(Res.string.tab_warta))
            state.wartaList.forEach { warta ->
                ListItem(
                    headlineContent = { Text(warta.judul) },
                    supportingContent = warta.kategori?.let { { Text(it) } },
                    modifier = Modifier.clickable {
                        // The id is converted to text; the WartaDetail route also holds its
                        // wartaId as a String.
                        if (state.isLoggedIn) onWartaDetailClick(warta.id.toString()) else onLoginGateClick()
                    },
                )
            }
        }
    }
}
