/*
 * Drives sign-up through AuthViewModel. It shows either the account fields or, once
 * formState.requiresVerification is true, a single code field on the same screen. The submit
 * button picks its action from that flag: verifyCode while verifying, otherwise signUpWithEmail
 * after a local password check. Success arrives through uiState and is handed to
 * onRegisterSuccess, and errors come from the view model's error flow. Leaving by the back arrow
 * or the login link calls onToggleMode first.
 */
package ai.brarivel.mdcsolo.presentation.auth

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.action_login
import ai.brarivel.mdcsolo.action_register
import ai.brarivel.mdcsolo.back
import ai.brarivel.mdcsolo.confirm_password
import ai.brarivel.mdcsolo.label_email
import ai.brarivel.mdcsolo.label_full_name
import ai.brarivel.mdcsolo.label_password
import ai.brarivel.mdcsolo.msg_already_have_account
import ai.brarivel.mdcsolo.msg_register_benefits
import ai.brarivel.mdcsolo.title_create_account
import ai.brarivel.mdcsolo.core.presentation.UiState
import ai.brarivel.mdcsolo.core.presentation.auth.AuthViewModel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource

/**
 * Sign-up form; once the server asks for verification the same screen takes the 6-digit code sent
 * to the email. Notices go out through onMessage, the view model's error shows under the form.
 */
@Composable
fun DaftarScreen(
    viewModel: AuthViewModel,
    onRegisterSuccess: () -> Unit,
    onNavigateBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onMessage: (String) -> Unit,
) {
    // LoginScreen takes the same view model type. If both screens receive one instance, typed
    // fields and the verification flag carry over between them.
    val form    by viewModel.formState.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    val error   by viewModel.error.collectAsState()

    // Keyed on uiState, so onRegisterSuccess runs once each time the state changes to a Success
    // value, not on every recomposition. Loading and Error do nothing here.
    LaunchedEffect(uiState) {
        if (uiState is UiState.Success) onRegisterSuccess()
    }
    // Keyed on the flag, so the notice goes out once when it becomes true. Typing the code or
    // recomposing does not send it again.
    LaunchedEffect(form.requiresVerification) {
        if (form.requiresVerification) onMessage("Kode verifikasi telah dikirim ke ${form.email.trim()}")
    }

    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState()).padding(24.dp),
    ) {
        // onToggleMode is called before leaving, as the login link below also does, so the view
        // model's mode changes along with the screen.
        IconButton(onClick = { viewModel.onToggleMode(); onNavigateBack() }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(Res.string.back))
        }
        Spacer(Modifier.height(8.dp))
        // Verification replaces the whole form. The name, email and password fields leave
        // composition, but their values stay in formState.
        if (form.requiresVerification) {
            Text("Verifikasi Email", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            Text(
                "Masukkan 6 digit kode yang dikirim ke ${form.email.trim()}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(24.dp))
            OutlinedTextField(
                value = form.verificationCode,
                onValueChange = viewModel::onVerificationCodeChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Kode Verifikasi") },
                singleLine = true,
            )
        } else {
            Text(stringResource(Res.string.title_create_account), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            Text(stringResource(Res.string.msg_register_benefits), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(24.dp))
            OutlinedTextField(
                value = form.name,
                onValueChange = viewModel::onNameChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(Res.string.label_full_name)) },
                singleLine = true,
            )
            Spacer(Modifier.height(12.dp))
            OutlinedTextField(
                value = form.email,
                onValueChange = viewModel::onEmailChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(Res.string.label_email)) },
                singleLine = true,
            )
            Spacer(Modifier.height(12.dp))
            // Both password fields mask input. The mismatch check on submit compares the raw
            // strings, so a trailing space counts as a difference.
            OutlinedTextField(
                value = form.password,
                onValueChange = viewModel::onPasswordChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(Res.string.label_password)) },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
            )
            Spacer(Modifier.height(12.dp))
            OutlinedTextField(
                value = form.confirmPassword,
                onValueChange = viewModel::onConfirmPasswordChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(Res.string.confirm_password)) },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
            )
        }
        Spacer(Modifier.height(16.dp))
        // The password mismatch notice goes through onMessage instead, so it never appears in this
        // error line.
        error?.let {
            Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            Spacer(Modifier.height(8.dp))
        }
        // The order of the branches matters: in verification mode the password comparison is
        // skipped, so a code can be submitted whatever the hidden password fields hold.
        Button(
            onClick = {
                when {
                    form.requiresVerification -> viewModel.verifyCode()
                    // The view model does not compare the two passwords, so a mismatch stops here.
                    form.password != form.confirmPassword -> onMessage("Konfirmasi password tidak sama")
                    else -> viewModel.signUpWithEmail()
                }
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The label follows the same flag as the button's action, so the text always names
            // what a press does.
            Text(if (form.requiresVerification) "Verifikasi" else stringResource(Res.string.action_register), fontWeight = FontWeight.SemiBold)
        }
        // The login link is hidden during verification, which leaves the back arrow as the only
        // way out of that step.
        if (!form.requiresVerification) {
            Row(Modifier.align(Alignment.CenterHorizontally), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(Res.string.msg_already_have_account), style = MaterialTheme.typography.bodySmall)
                TextButton(onClick = { viewModel.onToggleMode(); onNavigateToLogin() }) {
                    Text(stringResource(Res.string.action_login), fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}
