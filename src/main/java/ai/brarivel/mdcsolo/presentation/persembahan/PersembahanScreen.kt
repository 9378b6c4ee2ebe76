package ai.brarivel.mdcsolo.presentation.persembahan

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.back
import ai.brarivel.mdcsolo.label_bank_account
import ai.brarivel.mdcsolo.label_qris
import ai.brarivel.mdcsolo.msg_offering_verse
import ai.brarivel.mdcsolo.msg_scan_to_give
import ai.brarivel.mdcsolo.tab_offering
import ai.brarivel.mdcsolo.ui.atoms.SectionLabel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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

import coil3.compose.AsyncImage
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * Offering screen: the church's bank accounts and, when the org has one, its QRIS image.
 */
@Composable
fun PersembahanScreen(
    viewModel: PersembahanViewModel = koinViewModel(),
    onBackClick: () -> Unit,
) {
    val state by viewModel.uiState.collectAsState()

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(Res.string.back))
            }
            Text(stringResource(Res.string.tab_offering), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        }
        Text(
            stringResource(Res.string.msg_offering_verse),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.bodyMedium,
        )

        SectionLabel(stringResource(Res.string.label_bank_account))
        state.bankAccounts.forEach { account ->
            Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
                Column(Modifier.padding(16.dp)) {
                    Text(account.bank, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
                    Text(account.nomor, style = MaterialTheme.typography.titleMedium)
                    Text(account.atasNama, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }

        // The QRIS section only appears when the org config carries an image address.
        state.qrisUrl?.let { url ->
            SectionLabel(stringResource(Res.string.label_qris))
            AsyncImage(
                model = url,
                contentDescription = stringResource(Res.string.label_qris),
                modifier = Modifier.size(240.dp).align(Alignment.CenterHorizontally),
            )
            Text(
                stringResource(Res.string.msg_scan_to_give),
                modifier = Modifier.padding(16.dp).align(Alignment.CenterHorizontally),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
