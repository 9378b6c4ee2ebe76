package ai.brarivel.mdcsolo.presentation.rsvp

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.back
import ai.brarivel.mdcsolo.send
import ai.brarivel.mdcsolo.core.data.warta.RsvpField

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The RSVP form of one warta item: one field per schema field, sent only once every required
 * field is filled in.
 */
@Composable
fun RsvpFormScreen(
    itemId: String,
    editionId: String,
    itemJudul: String,
    formTitle: String?,
    submitText: String?,
    isOthers: Boolean,
    onBack: () -> Unit,
    viewModel: RsvpViewModel = koinViewModel { parametersOf(itemId, editionId, isOthers) },
) {
    val state by viewModel.uiState.collectAsState()
    val answers = remember { mutableStateMapOf<String, String>() }
    var missing by remember { mutableStateOf(emptyList<RsvpField>()) }

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(Res.string.back))
            }
            Text(formTitle ?: "Pendaftaran", style = MaterialTheme.typography.titleMedium)
        }
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(itemJudul, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)

            when {
                state.isLoading -> CircularProgressIndicator()
                state.isSubmitSuccess -> Text("Pendaftaran berhasil dikirim", color = MaterialTheme.colorScheme.primary)
                else -> {
                    // A "select" field is a list of radio options, anything else a text field;
                    // required fields carry an asterisk.
                    state.schema.orEmpty().forEach { field ->
                        val label = if (field.required) "${field.label} *" else field.label
                        if (field.type == "select") {
                            Column {
                                Text(label, style = MaterialTheme.typography.bodyMedium)
                                field.options.orEmpty().forEach { option ->
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        RadioButton(selected = answers[field.id] == option, onClick = { answers[field.id] = option })
                                        Text(option)
                                    }
                                }
                            }
                        } else {
                            OutlinedTextField(
                                value = answers[field.id] ?: "",
                                onValueChange = { answers[field.id] = it },
                                label = { Text(label) },
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }
                    if (missing.isNotEmpty()) {
                        Text(
                            "Mohon isi: ${missing.joinToString { it.label }}",
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    Button(
                        onClick = {
                            missing = state.schema.orEmpty().filter { it.required && answers[it.id].isNullOrBlank() }
                            if (missing.isEmpty()) viewModel.submitRsvp(answers.toMap())
                        },
                        enabled = !state.isSubmitting,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(submitText ?: stringResource(Res.string.send))
                    }
                }
            }
        }
    }
}
