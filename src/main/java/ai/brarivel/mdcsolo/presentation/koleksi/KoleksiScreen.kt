package ai.brarivel.mdcsolo.presentation.koleksi

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.bookmark
import ai.brarivel.mdcsolo.title_personal_notes
import ai.brarivel.mdcsolo.core.data.warta.RenunganNoteEntity
import ai.brarivel.mdcsolo.ui.atoms.SectionLabel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * Bookmarked renungan and personal notes; tapping one opens the renungan of its edition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KoleksiScreen(
    viewModel: KoleksiViewModel = koinViewModel(),
    onBackClick: () -> Unit,
    onRenunganClick: (editionId: String) -> Unit,
) {
    val bookmarks by viewModel.bookmarks.collectAsState()
    val notes by viewModel.notes.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsKoleksiScreen.titleLambda,
                navigationIcon = { IconButton(onClick = onBackClick, content = ComposableSingletonsKoleksiScreen.backIconLambda) },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            item { SectionLabel(stringResource(Res.string.bookmark)) }
            items(bookmarks, key = { "bookmark-${it.id}" }) { note ->
                KoleksiRow(note, note.tanggal, onRenunganClick)
            }
            item { SectionLabel(stringResource(Res.string.title_personal_notes)) }
            items(notes, key = { "note-${it.id}" }) { note ->
                KoleksiRow(note, note.noteText, onRenunganClick)
            }
        }
    }
}

@Composable
private fun KoleksiRow(note: RenunganNoteEntity, detail: String?, onClick: (String) -> Unit) {
    Column(Modifier.fillMaxWidth().clickable { onClick(note.editionId) }.padding(horizontal = 16.dp, vertical = 10.dp)) {
        Text(note.judul, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.SemiBold)
        detail?.let {
            Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 2)
        }
    }
}
