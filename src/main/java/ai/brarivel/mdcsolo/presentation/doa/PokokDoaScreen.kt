package ai.brarivel.mdcsolo.presentation.doa

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.back
import ai.brarivel.mdcsolo.empty_pokok_doa
import ai.brarivel.mdcsolo.subtitle_pokok_doa
import ai.brarivel.mdcsolo.title_pokok_doa
import ai.brarivel.mdcsolo.ui.atoms.EmptyStateContent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.VolunteerActivism
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * Prayer points of the current edition, each with its status when it has one.
 */
@Composable
fun PokokDoaScreen(
    viewModel: PokokDoaViewModel = koinViewModel(),
    onBackClick: () -> Unit,
) {
    val doaList by viewModel.doaList.collectAsState()

    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(Res.string.back))
            }
            Text(stringResource(Res.string.title_pokok_doa), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        }
        Text(
            stringResource(Res.string.subtitle_pokok_doa),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )

        if (doaList.isEmpty()) {
            EmptyStateContent(
                icon = Icons.Default.VolunteerActivism,
                message = stringResource(Res.string.empty_pokok_doa),
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            LazyColumn(Modifier.fillMaxSize()) {
                items(doaList, key = { it.id }) { doa ->
                    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
                        Column(Modifier.padding(16.dp)) {
                            Text(doa.nama, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
                            Text(doa.isi, style = MaterialTheme.typography.bodyMedium)
                            doa.status?.let { status ->
                                Text(status, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
                            }
                        }
                    }
                }
            }
        }
    }
}
