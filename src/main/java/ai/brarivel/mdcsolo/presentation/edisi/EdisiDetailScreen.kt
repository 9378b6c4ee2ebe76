/*
 * Shows one edition: a header with a back row, a label, the edition title and its formatted date,
 * and below it a tabbed, swipeable pager over the edition's content. The view model's uiState
 * drives everything; the header renders at once with fallbacks, while the tab area shows a shimmer
 * until a 200 ms timer has run and an edition has loaded. EdisiTabContent builds the tab list from
 * whichever lists in the state are non-empty and shares one PagerState between the tab row and the
 * pager. Each page hands off to a list composable, and click callbacks pass unchanged from the
 * screen down to the rows.
 */
package ai.brarivel.mdcsolo.presentation.edisi

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.back
import ai.brarivel.mdcsolo.core.data.warta.DoaEntity
import ai.brarivel.mdcsolo.core.data.warta.IbadahEntity
import ai.brarivel.mdcsolo.core.data.warta.KegiatanEntity
import ai.brarivel.mdcsolo.core.data.warta.LocalTerminology
import ai.brarivel.mdcsolo.core.data.warta.WartaEntity
import ai.brarivel.mdcsolo.tab_home
import ai.brarivel.mdcsolo.ui.atoms.EmptyStateContent
import ai.brarivel.mdcsolo.ui.atoms.ShimmerListLoading
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Newspaper
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The default view model comes from Koin with editionId as its parameter. initialTab is only
 * forwarded to EdisiTabContent, where it picks the starting page. The three click callbacks are
 * never called here; they are handed down to the row composables.
 */
@Composable
fun EdisiDetailScreen(
    editionId: String,
    initialTab: String = "",
    viewModel: EdisiDetailViewModel = koinViewModel { parametersOf(editionId) },
    onBack: () -> Unit = {},
    onIbadahClick: (Long) -> Unit = {},
    onKegiatanClick: (KegiatanEntity) -> Unit = {},
    onWartaClick: (String) -> Unit = {},
) {
    val terminology = LocalTerminology.current
    // Collecting uiState recomposes the header and content area whenever the view model emits a
    // new state.
    val state by viewModel.uiState.collectAsState()

    // Wait briefly before showing the tab content
    var animationDone by remember { mutableStateOf(false) }
    // Keyed on Unit, this effect runs once when the screen enters composition, not on each state
    // change. The content therefore waits at least 200 ms even if the edition is already loaded;
    // if the edition arrives later, the content waits for it instead.
    LaunchedEffect(Unit) {
        delay(200)
        animationDone = true
    }

    // The header box is as tall as its content, and the crossfading content area takes the rest of
    // the screen below it.
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        // Header
        @Suppress("MagicNumber")
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            MaterialTheme.colorScheme.primary,
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.9f),
                        ),
                    ),
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Decorative circle
            @Suppress("MagicNumber")
            Box(
                modifier = Modifier
                    .size(100.dp)
                    .offset(x = 80.dp, y = (-20).dp)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = 0.05f))
                    .align(Alignment.TopEnd),
            )
            // Texts are stacked top to bottom in this order: back row, edition label, title, date.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The whole row is the tap target for onBack. The icon's content description uses
                // the back string, while the visible text is the tab_home string.
                @Suppress("MagicNumber")
                Row(
                    modifier = Modifier.clickable(onClick = onBack),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = stringResource(Res.string.back),
                        modifier = Modifier.size(18.dp),
                        tint = Color.White.copy(alpha = 0.7f),
                    )
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text = stringResource(Res.string.tab_home),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f),
                    )
                }
                @Suppress("MagicNumber")
                Spacer(Modifier.height(14.dp))
                // The label follows the current terminology, so the jemaat term is uppercased at
                // render time.
                Text(
                    "EDISI WARTA ${terminology.jemaat.uppercase()}",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f),
                    fontWeight = FontWeight.Bold,
                    letterSpacing = @Suppress("MagicNumber") 1.5.sp,
                )
                @Suppress("MagicNumber")
                Spacer(Modifier.height(6.dp))
                // While the edition is still null, the header shows "Edisi" instead of a title.
                Text(
                    state.edition?.title ?: "Edisi",
                    style = MaterialTheme.typography.headlineSmall,
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = @Suppress("MagicNumber") (-0.3).sp,
                )
                // With no edition, an empty string is passed in; any input SimpleDate.parse cannot
                // read is shown exactly as given.
                Text(
                    formatTanggalIndonesia(state.edition?.editionDate ?: ""),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f),
                )
            }
        }

        // Show the tab content only after the delay and once the edition is loaded
        val contentReady = animationDone && state.edition != null
        // The target is a Boolean, so the shimmer and the tabs swap with a 300 ms fade. If
        // state.edition goes back to null, contentReady turns false and the shimmer returns.
        Crossfade(
            targetState = contentReady,
            animationSpec = tween(300),
            label = "edisi-content",
        ) { ready ->
            if (!ready) {
                // Six placeholder rows stand in for the list while content is not ready.
                ShimmerListLoading(Modifier.fillMaxWidth(), placeholderCount = 6)
            } else {
                // The whole state is passed in, since tab building and each page read different
                // parts of it.
                EdisiTabContent(
                    state = state,
                    initialTab = initialTab,
                    onIbadahClick = onIbadahClick,
                    onKegiatanClick = onKegiatanClick,
                    onWartaClick = onWartaClick,
                )
            }
        }
    }
}

/**
 * Turns the state into a list of tabs and a pager. It returns early with an empty message when no
 * tab qualifies, so pager state is only created when there is at least one page.
 */
@Composable
private fun EdisiTabContent(
    state: EdisiDetailUiState,
    initialTab: String = "",
    onIbadahClick: (Long) -> Unit,
    onKegiatanClick: (KegiatanEntity) -> Unit,
    onWartaClick: (String) -> Unit,
) {
    val terminology = LocalTerminology.current
    // Tabs are rebuilt only when one of the four keyed lists changes. The order is fixed: Jadwal,
    // Kegiatan, one tab per warta group in group order, then Doa. For example, non-empty ibadah,
    // empty kegiatan, warta groups "A" and "B", and non-empty doa give [Jadwal, WartaKategori(A),
    // WartaKategori(B), Doa], which is four pages. Every warta group adds a tab even when its
    // items are empty.
    val tabs = remember(state.ibadahList, state.kegiatanList, state.wartaGroups, state.doaList) {
        buildList {
            if (state.ibadahList.isNotEmpty()) add(EdisiTab.Jadwal)
            if (state.kegiatanList.isNotEmpty()) add(EdisiTab.Kegiatan)
            state.wartaGroups.forEach { group -> add(EdisiTab.WartaKategori(group.kategori)) }
            if (state.doaList.isNotEmpty()) add(EdisiTab.Doa)
        }
    }

    // This branch is reached only when all of ibadah, kegiatan and doa are empty and there are no
    // warta groups.
    if (tabs.isEmpty()) {
        EmptyStateContent(
            icon = Icons.Default.Newspaper,
            message = "Belum ada konten untuk edisi ini",
            modifier = Modifier.fillMaxSize(),
        )
        return
    }

    // Find initial page by matching initialTab against the tab labels, ignoring case
    val initialPage = if (initialTab.isBlank()) {
        0
    } else {
        tabs.indexOfFirst { tab -> tab.label.equals(initialTab, ignoreCase = true) }.coerceAtLeast(0)
    }

    // initialPage takes effect only when the pager state is first created, so a later change in
    // initialTab or tabs does not move the current page. pageCount reads tabs.size on each call,
    // so the page count follows a rebuilt tab list.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { tabs.size },
    )
    // Tab clicks happen outside any coroutine, so this scope is needed to run the suspending page
    // animation.
    val scope = rememberCoroutineScope()

    Column(modifier = Modifier.fillMaxSize()) {
        // Tab row — only show when more than 1 tab
        if (tabs.size > 1) {
            // The tab row and the pager share pagerState: swiping changes currentPage, which moves
            // the selection here. With an empty indicator, the selected tab shows only through its
            // bold text.
            SecondaryScrollableTabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.fillMaxWidth(),
                scrollState = rememberScrollState(),
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = MaterialTheme.colorScheme.primary,
                edgePadding = 6.dp,
                indicator = {},
            ) {
                // Tapping a tab animates the pager to that index, and the pager then updates
                // currentPage for the tab row.
                tabs.forEachIndexed { index, tab ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            scope.launch { pagerState.animateScrollToPage(index) }
                        },
                        text = {
                            val label = when (tab) {
                                // The schedule tab's text follows the terminology's ibadah term,
                                // while a warta tab shows its own kategori string.
                                EdisiTab.Jadwal -> "Jadwal ${terminology.ibadah}"
                                EdisiTab.Kegiatan -> "Kegiatan"
                                is EdisiTab.WartaKategori -> tab.kategori
                                EdisiTab.Doa -> "Doa"
                            }
                            @Suppress("MagicNumber")
                            Text(
                                text = label,
                                fontSize = 12.sp,
                                fontWeight = if (pagerState.currentPage == index) FontWeight.Bold else FontWeight.Normal,
                            )
                        },
                    )
                }
            }
        }

        // Swipeable content pages
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
        ) { page ->
            when (val tab = tabs.getOrNull(page)) {
                // Each page index maps back through tabs. getOrNull returns null for an index past
                // the end of a shrunken tab list, and that page renders nothing.
                EdisiTab.Jadwal -> JadwalTab(state = state, onClick = onIbadahClick)
                EdisiTab.Kegiatan -> KegiatanTab(list = state.kegiatanList, onClick = onKegiatanClick)
                is EdisiTab.WartaKategori -> {
                    // The group is looked up again by kategori on each composition. If two groups
                    // share a kategori, both tabs show the first group's items, and a group that
                    // is not found gives an empty list.
                    val group = state.wartaGroups.find { it.kategori == tab.kategori }
                    WartaTab(list = group?.items ?: emptyList(), onClick = onWartaClick)
                }
                EdisiTab.Doa -> DoaTab(list = state.doaList)
                null -> Unit
            }
        }
    }
}

/**
 * Picks a flat list or a grouped list using the showJadwalHeaders flag from the state; grouping
 * comes from jadwalWeeks, not from ibadahList.
 */
@Composable
private fun JadwalTab(state: EdisiDetailUiState, onClick: (Long) -> Unit) {
    // When the flag is off, only ibadahList is used and jadwalWeeks is ignored.
    if (!state.showJadwalHeaders) {
        // Simple flat list — no grouping headers
        JadwalFlatList(list = state.ibadahList, onClick = onClick)
        return
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 4.dp),
    ) {
        // Lazy keys must be unique across the whole column. That means each weekNum, each parsed
        // raw date and each ibadah id may appear only once across all weeks. A week with a
        // negative weekNum, or one shown while showWeekHeaders is off, still lists its days, just
        // without a week header.
        state.jadwalWeeks.forEach { week ->
            // Week header
            if (state.showWeekHeaders && week.weekNum >= 0) {
                item(key = "week-${week.weekNum}") {
                    WeekHeader(week = week)
                }
            }

            // Day groups within week
            week.days.forEach { day ->
                day.date?.let { parsedDate ->
                    item(key = "day-${parsedDate.raw}") {
                        // A day whose date is null gets no header, so its items run straight on
                        // under the previous header.
                        DayHeader(label = parsedDate.label())
                    }
                }
                items(day.items, key = { it.id }) { ibadah ->
                    JadwalItemRow(entity = ibadah, onClick = onClick)
                }
            }
        }
    }
}

/**
 * Shows the week number as "Minggu ke-" followed by weekNum on a lightly tinted full-width band.
 */
@Composable
private fun WeekHeader(week: JadwalWeek) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f),
    ) {
        Text(
            text = "Minggu ke-${week.weekNum}",
            modifier = @Suppress("MagicNumber") Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            letterSpacing = @Suppress("MagicNumber") 0.5.sp,
        )
    }
}

/**
 * Used both for Jadwal day groups and for Kegiatan date groups: a small primary-coloured dot
 * followed by the label.
 */
@Composable
private fun DayHeader(label: String) {
    @Suppress("MagicNumber")
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f))
            .padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        @Suppress("MagicNumber")
        Box(
            modifier = Modifier
                .size(6.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.primary),
        )
        Text(
            text = label,
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Lists ibadah rows in the order given, keyed by id, with no headers.
 */
@Composable
private fun JadwalFlatList(list: List<IbadahEntity>, onClick: (Long) -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 4.dp),
    ) {
        items(list, key = { it.id }) { ibadah ->
            JadwalItemRow(entity = ibadah, onClick = onClick)
        }
    }
}

/**
 * The whole row is clickable and reports entity.id. The optional parts appear left to right: time
 * badge, name and location, play icon, then kategori pill.
 */
@Composable
internal fun JadwalItemRow(entity: IbadahEntity, onClick: (Long) -> Unit) {
    @Suppress("MagicNumber")
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(entity.id) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The jam string is shown as it is, without any formatting.
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colorScheme.primary,
        ) {
            @Suppress("MagicNumber")
            Text(
                text = entity.jam,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Bold,
            )
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = entity.nama,
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.SemiBold,
            )
            // The location line appears whenever lokasi is non-null, even if it is an empty
            // string.
            entity.lokasi?.let { lokasi ->
                Text(
                    text = lokasi,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        // The play icon appears only when youtubeUrl has non-blank text.
        if (!entity.youtubeUrl.isNullOrBlank()) {
            Icon(
                imageVector = Icons.Default.PlayCircle,
                contentDescription = "Live",
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.error,
            )
        }
        // The kategori pill appears whenever kategori is non-null.
        entity.kategori?.let { kategori ->
            Surface(
                shape = RoundedCornerShape(100.dp),
                color = MaterialTheme.colorScheme.primaryContainer,
            ) {
                @Suppress("MagicNumber")
                Text(
                    text = kategori,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontWeight = FontWeight.Bold,
                    fontSize = @Suppress("MagicNumber") 9.sp,
                )
            }
        }
    }
}

/**
 * Groups kegiatan by date and shows each group under a day header.
 */
@Composable
private fun KegiatanTab(list: List<KegiatanEntity>, onClick: (KegiatanEntity) -> Unit) {
    // A null tanggal is grouped under the empty-string key. groupBy keeps the original item order
    // within each group.
    val grouped = list.groupBy { it.tanggal ?: "" }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 4.dp),
    ) {
        // Groups are sorted by plain string order, which matches date order only for zero-padded,
        // year-first strings. The empty key sorts before every other key, so undated items come
        // first, without a header.
        grouped.entries.sortedBy { it.key }.forEach { (dateKey, items) ->
            // Date group header
            if (dateKey.isNotBlank()) {
                // Each header key carries a prefix and its date. Item keys are the kegiatan ids,
                // so one id in two date groups would repeat a key.
                item(key = "kegiatan-day-$dateKey") {
                    DayHeader(label = formatTanggalIndonesia(dateKey))
                }
            }
            items(items, key = { it.id }) { kegiatan ->
                KegiatanRow(entity = kegiatan, onClick = onClick)
            }
        }
    }
}

/**
 * Shows one warta category's items as spaced rows inside a padded list; clicks pass through to
 * WartaRow.
 */
@Composable
private fun WartaTab(list: List<WartaEntity>, onClick: (String) -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 14.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(list, key = { it.id }) { warta ->
            WartaRow(entity = warta, onClick = onClick)
        }
    }
}

/**
 * Lists doa rows keyed by id; this tab takes no click callback.
 */
@Composable
private fun DoaTab(list: List<DoaEntity>) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 4.dp),
    ) {
        items(list, key = { it.id }) { doa ->
            DoaRow(entity = doa)
        }
    }
}

/**
 * Used for the header date and the Kegiatan day headers. It produces a label with the year when
 * SimpleDate can parse the input.
 */
private fun formatTanggalIndonesia(iso: String): String {
    // Falls back to the raw string when it can't be parsed
    return SimpleDate.parse(iso)?.labelWithYear() ?: iso
}
