/*
 * Shows one renungan entry with a personal note and bookmark, drawing on two flows from
 * `RenunganViewModel`: `uiState` supplies the active item and whether previous or next items
 * exist, and `activeNote` supplies the saved note text and bookmark flag. From top to bottom, the
 * screen has a back row with a bookmark toggle, a navigation row with previous and next buttons
 * around a centred heading, then the entry body, and finally a note editor. The user's taps flow
 * back only through `toggleBookmark`, `previous`, `next` and `saveNote`. The note text is kept in
 * local state and reaches the view model only when the user presses Save.
 */
package ai.brarivel.mdcsolo.presentation.renungan

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.label_author
import ai.brarivel.mdcsolo.status_unavailable
import ai.brarivel.mdcsolo.tab_home
import ai.brarivel.mdcsolo.title_personal_notes
import ai.brarivel.mdcsolo.core.data.warta.LocalTerminology
import ai.brarivel.mdcsolo.ui.atoms.AppAvatar
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * Both parameters have defaults, so callers may omit them. With no `onBack`, the back row does
 * nothing, and with no `viewModel`, Koin provides one.
 */
@Composable
fun RenunganScreen(
    viewModel: RenunganViewModel = koinViewModel(),
    onBack: () -> Unit = {},
) {
    // Each new `uiState` emission recomposes the screen. `activeRenungan`, `hasPrevious` and
    // `hasNext` are all read from this one snapshot.
    val state by viewModel.uiState.collectAsState()
    // The composition local provides the `renungan` term that is placed into the weekly heading
    // and the empty-state message below.
    val terminology = LocalTerminology.current
    val scrollState = rememberScrollState()
    val activeRenungan = state.activeRenungan
    // The note is collected separately from `uiState`, so a bookmark or save result can update the
    // screen without the item itself changing.
    val activeNote by viewModel.activeNote.collectAsState()
    // Keying `remember` on `activeNote` makes the editor reload whenever the view model emits a
    // different note object. For example, after a `next()` call emits the next item's note, the
    // field shows that note's text, or `""` if the note is null. Any unsaved typing is replaced at
    // that moment.
    val noteText = remember(activeNote) { mutableStateOf(activeNote?.noteText ?: "") }
    // The whole screen, including the note field, scrolls as one column. The scroll position
    // survives recomposition because `rememberScrollState` holds it.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .background(MaterialTheme.colorScheme.background),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The click target covers both the arrow and the label, so tapping either one calls
            // `onBack`.
            Row(
                modifier = Modifier.clickable { onBack() },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    stringResource(Res.string.tab_home),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // The bookmark button exists only while an item is shown. A null `activeNote` counts
            // as not bookmarked, which gives the outline icon and the muted tint.
            if (activeRenungan != null) {
                IconButton(onClick = { viewModel.toggleBookmark() }) {
                    Icon(
                        if (activeNote?.isBookmarked == true) Icons.Filled.Bookmark else Icons.Filled.BookmarkBorder,
                        contentDescription = "Bookmark",
                        tint =
                            if (activeNote?.isBookmarked ==
                                true
                            ) {
                                MaterialTheme.colorScheme.primary
                            } else {
                                MaterialTheme.colorScheme.onSurfaceVariant
                            },
                    )
                }
            }
        }

        // The Box stacks its children. The arrow buttons are pinned to the start and end edges,
        // and the heading column is centred over the same area.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp, vertical = 8.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // When `hasPrevious` is false, the button is left out entirely rather than disabled,
            // so nothing is drawn at the start edge.
            if (state.hasPrevious) {
                IconButton(
                    onClick = { viewModel.previous() },
                    modifier =
                        Modifier
                            .align(Alignment.CenterStart)
                            .size(36.dp)
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.primaryContainer),
                ) { ComposableSingletonsRenunganScreen.previousIconContent() }
            }
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (activeRenungan != null) {
                    // A main entry gets a fixed weekly heading built from the terminology term.
                    // Other entries use `hari`, falling back to "Harian" when `hari` is null.
                    if (activeRenungan.isMain) {
                        Text(
                            "${terminology.renungan} Minggu Ini",
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold,
                        )
                    } else {
                        Text(
                            activeRenungan.hari ?: "Harian",
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold,
                        )
                        // A missing or blank date shows no line at all.
                        if (!activeRenungan.tanggal.isNullOrBlank()) {
                            Text(
                                activeRenungan.tanggal,
                                style = MaterialTheme.typography.labelMedium,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                    }
                } else {
                    // This is the heading shown when no item is active. The body below shows its
                    // own unavailable message.
                    Text(
                        stringResource(Res.string.status_unavailable),
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            // This mirrors the previous button. It appears only when `hasNext` is true and is
            // aligned to the end edge.
            if (state.hasNext) {
                IconButton(
                    onClick = { viewModel.next() },
                    modifier =
                        Modifier
                            .align(Alignment.CenterEnd)
                            .size(36.dp)
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.primaryContainer),
                ) { ComposableSingletonsRenunganScreen.nextIconContent() }
            }
        }

        Spacer(Modifier.height(16.dp))

        // With no active item, the bookmark, body and note editor are all skipped, so nothing can
        // save a note without an item.
        if (activeRenungan == null) {
            Box(modifier = Modifier.fillMaxWidth().padding(40.dp), contentAlignment = Alignment.Center) {
                Text(
                    "${terminology.renungan} tidak tersedia.",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        } else {
            Column(modifier = Modifier.padding(horizontal = 18.dp)) {
                // The title is placed above the card only when there is verse text to fill the
                // card. Otherwise it moves inside the card (see the else branch near the end of
                // the card), so `judul` is shown exactly once either way.
                if (!activeRenungan.ayatTeks.isNullOrBlank()) {
                    Text(
                        activeRenungan.judul,
                        style = MaterialTheme.typography.headlineSmall,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = (-0.3).sp,
                    )
                    Spacer(Modifier.height(14.dp))
                }

                // The card fills the width with the primary colour. Its text uses `onPrimary` at
                // lowered alpha so it stays readable on that background.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(14.dp),
                    color = MaterialTheme.colorScheme.primary,
                ) {
                    Box(contentAlignment = Alignment.TopStart) {
                        // A decorative circle pushed 20dp right and 20dp up from the top-end
                        // corner, so part of it lies outside the card; the Surface shape keeps it
                        // from being visible beyond the rounded edge.
                        Box(
                            modifier =
                                Modifier
                                    .size(80.dp)
                                    .offset(x = 20.dp, y = (-20).dp)
                                    .clip(CircleShape)
                                    .background(Color.White.copy(alpha = 0.06f))
                                    .align(Alignment.TopEnd),
                        )
                        Column(modifier = Modifier.padding(horizontal = 18.dp, vertical = 16.dp)) {
                            // This checks the same condition as the title placement above. With
                            // verse text, the card shows the quoted verse and its reference;
                            // without it, the card shows the italic title instead.
                            if (!activeRenungan.ayatTeks.isNullOrBlank()) {
                                Text(
                                    "\"${activeRenungan.ayatTeks}\"",
                                    style = MaterialTheme.typography.bodyLarge,
                                    color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.88f),
                                    lineHeight = 24.sp,
                                    fontStyle = FontStyle.Italic,
                                )
                                Spacer(Modifier.height(6.dp))
                                Text(
                                    activeRenungan.ayatRef,
                                    style = MaterialTheme.typography.labelSmall,
                                    fontWeight = FontWeight.Bold,
                                    color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f),
                                )
                            } else {
                                // This is the fallback when `ayatTeks` is null or blank. `ayatRef`
                                // is not shown in this case, even if it has a value.
                                Text(
                                    activeRenungan.judul,
                                    style = MaterialTheme.typography.headlineSmall,
                                    fontWeight = FontWeight.Bold,
                                    fontStyle = FontStyle.Italic,
                                    color = MaterialTheme.colorScheme.onPrimary,
                                    letterSpacing = (-0.3).sp,
                                )
                            }
                        }
                    }
                }

                Spacer(Modifier.height(14.dp))
                // The main text, `isi`, is always shown for an active item. It uses a taller line
                // height than the body style for easier reading.
                Text(
                    activeRenungan.isi,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                    lineHeight = 26.sp,
                )

                // The divider and author row appear only when `penulis` is non-null. An empty
                // string still produces the row with an empty name.
                activeRenungan.penulis?.let { author ->
                    Spacer(Modifier.height(14.dp))
                    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                    Row(
                        modifier = Modifier.padding(vertical = 14.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // `take(2)` passes at most the first two characters, for example "Budi"
                        // gives "Bu". A one-character name is passed whole.
                        AppAvatar(
                            author.take(2),
                            32.dp,
                            MaterialTheme.colorScheme.primaryContainer,
                        )
                        Column {
                            Text(
                                author,
                                style = MaterialTheme.typography.bodyMedium,
                                fontWeight = FontWeight.SemiBold,
                            )
                            Text(
                                stringResource(Res.string.label_author),
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                    }
                }

                Spacer(Modifier.height(24.dp))
                Text(
                    stringResource(Res.string.title_personal_notes),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.height(8.dp))
                // Typing only changes the local `noteText`. No view model call happens until Save
                // is pressed.
                OutlinedTextField(
                    value = noteText.value,
                    onValueChange = { noteText.value = it },
                    modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp),
                    placeholder = ComposableSingletonsRenunganScreen.notePlaceholder,
                    colors =
                        OutlinedTextFieldDefaults.colors(
                            focusedContainerColor =
                                MaterialTheme.colorScheme.surfaceVariant
                                    .copy(alpha = 0.5f),
                            unfocusedContainerColor =
                                MaterialTheme.colorScheme.surfaceVariant
                                    .copy(alpha = 0.3f),
                        ),
                )
                Spacer(Modifier.height(8.dp))
                // Save sends whatever the field holds at that moment, including an empty string.
                // The button is right-aligned within the body column.
                Button(
                    onClick = { viewModel.saveNote(noteText.value) },
                    modifier = Modifier.align(Alignment.End),
                ) { ComposableSingletonsRenunganScreen.saveNoteButtonContent(this) }
            }
        }

        // This bottom spacer keeps the Save button from sitting flush against the end of the
        // scrolled content.
        Spacer(Modifier.height(16.dp))
    }
}
