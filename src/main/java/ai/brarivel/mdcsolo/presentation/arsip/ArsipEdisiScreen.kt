/*
 * Shows the edition archive from ArsipEdisiViewModel. The search field writes straight into the
 * view model's query flow, and the list redraws from editions, which the view model filters
 * against that query. Each row hands its edition id to onEdisiClick.
 */
package ai.brarivel.mdcsolo.presentation.arsip

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.edition_archive
import ai.brarivel.mdcsolo.empty_edition_title
import ai.brarivel.mdcsolo.hint_search_edition
import ai.brarivel.mdcsolo.core.data.warta.LocalTerminology
import ai.brarivel.mdcsolo.presentation.edisi.SimpleDate
import ai.brarivel.mdcsolo.ui.atoms.EmptyStateContent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Newspaper
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * Published editions, newest first, searchable by title or date; tapping one opens its detail.
 */
@Composable
fun ArsipEdisiScreen(
    viewModel: ArsipEdisiViewModel = koinViewModel(),
    onEdisiClick: (editionId: String) -> Unit,
) {
    // Church-specific wording, used here only for the fallback title of untitled editions.
    val terminology = LocalTerminology.current
    val query by viewModel.query.collectAsState()
    val editions by viewModel.editions.collectAsState()

    Column(Modifier.fillMaxSize()) {
        Text(
            stringResource(Res.string.edition_archive),
            modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall,
        )
        // onValueChange sets the query flow directly rather than calling a view model method; the
        // combine in the view model then produces the filtered list.
        OutlinedTextField(
            value = query,
            onValueChange = { viewModel.query.value = it },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            placeholder = { Text(stringResource(Res.string.hint_search_edition)) },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            singleLine = true,
        )
        // The same empty message appears whether nothing is stored or the search matches nothing,
        // so the user cannot tell the two cases apart.
        if (editions.isEmpty()) {
            EmptyStateContent(
                icon = Icons.Default.Newspaper,
                message = stringResource(Res.string.empty_edition_title),
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            LazyColumn(Modifier.fillMaxSize()) {
                // Keying rows by edition id keeps each item tied to its edition when filtering
                // shifts positions. Untitled editions show "Warta" plus the congregation term, and
                // a date SimpleDate cannot parse is shown as stored.
                items(editions, key = { it.id }) { edition ->
                    ListItem(
                        headlineContent = { Text(edition.title ?: "Warta ${terminology.jemaat}") },
                        supportingContent = { Text(SimpleDate.parse(edition.editionDate)?.labelWithYear() ?: edition.editionDate) },
                        modifier = Modifier.clickable { onEdisiClick(edition.id) },
                    )
                }
            }
        }
    }
}
