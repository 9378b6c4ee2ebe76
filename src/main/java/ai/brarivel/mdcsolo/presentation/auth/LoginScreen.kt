/*
 * Signs in through AuthViewModel, either with email and password or through its social sign-in,
 * and leaves the screen when uiState becomes Success. When formState.requiresVerification is true,
 * a code field appears under the password, and the main button calls verifyCode instead of
 * signInWithEmail. Email and password stay visible during this step. Errors come from the view
 * model's error flow, and password reset and registration leave through callbacks.
 */
package ai.brarivel.mdcsolo.presentation.auth

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.action_forgot_password
import ai.brarivel.mdcsolo.action_login
import ai.brarivel.mdcsolo.action_register_now
import ai.brarivel.mdcsolo.label_email
import ai.brarivel.mdcsolo.label_password
import ai.brarivel.mdcsolo.msg_login_benefits
import ai.brarivel.mdcsolo.msg_no_account
import ai.brarivel.mdcsolo.or
import ai.brarivel.mdcsolo.title_welcome
import ai.brarivel.mdcsolo.core.presentation.UiState
import ai.brarivel.mdcsolo.core.presentation.auth.AuthViewModel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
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
 * Email and password sign-in, Google sign-in, and the ways to reset the password or register. An
 * account that still needs verification takes its 6-digit code here; the view model's error shows
 * under the form.
 */
@Composable
fun LoginScreen(
    viewModel: AuthViewModel,
    onLoginSuccess: () -> Unit,
    onNavigateToRegister: () -> Unit,
    onNavigateToForgotPassword: () -> Unit,
) {
    // The form, uiState and error flows are read from the same view model type as DaftarScreen.
    // With a shared instance, a verification flag set during sign-up also shows the code field
    // here.
    val form    by viewModel.formState.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    val error   by viewModel.error.collectAsState()

    // A change of uiState to Success is the only way this screen navigates after sign-in. Neither
    // sign-in button navigates on its own; both finish through this effect.
    LaunchedEffect(uiState) {
        if (uiState is UiState.Success) onLoginSuccess()
    }

    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(Res.string.title_welcome), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        Text(stringResource(Res.string.msg_login_benefits), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(24.dp))
        OutlinedTextField(
            value = form.email,
            onValueChange = viewModel::onEmailChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(Res.string.label_email)) },
            singleLine = true,
        )
        Spacer(Modifier.height(12.dp))
        OutlinedTextField(
            value = form.password,
            onValueChange = viewModel::onPasswordChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(Res.string.label_password)) },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
        )
        // Unlike sign-up, verification here adds a field instead of replacing the form, so email
        // and password remain editable while the code is entered.
        if (form.requiresVerification) {
            Spacer(Modifier.height(12.dp))
            OutlinedTextField(
                value = form.verificationCode,
                onValueChange = viewModel::onVerificationCodeChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Kode Verifikasi") },
                singleLine = true,
            )
        }
        // Navigates away without changing the form state, so typed values remain in the view
        // model.
        TextButton(onClick = onNavigateToForgotPassword, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(Res.string.action_forgot_password))
        }
        // The error line sits just above the main button, next to the action that retries.
        error?.let {
            Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            Spacer(Modifier.height(8.dp))
        }
        // One button serves both steps: the flag decides whether a press verifies the code or
        // signs in, and the label below follows the same flag.
        Button(
            onClick = { if (form.requiresVerification) viewModel.verifyCode() else viewModel.signInWithEmail() },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(if (form.requiresVerification) "Verifikasi" else stringResource(Res.string.action_login), fontWeight = FontWeight.SemiBold)
        }
        Spacer(Modifier.height(12.dp))
        Text(stringResource(Res.string.or), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        Spacer(Modifier.height(12.dp))
        // Called without arguments. Its outcome reaches this screen through uiState and error,
        // like the email path.
        OutlinedButton(onClick = { viewModel.signInWithSocial() }, modifier = Modifier.fillMaxWidth()) {
            Text("Masuk dengan Google")
        }
        Spacer(Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(Res.string.msg_no_account), style = MaterialTheme.typography.bodySmall)
            // Toggling first clears this form's error so it does not show on the register form.
            TextButton(onClick = { viewModel.onToggleMode(); onNavigateToRegister() }) {
                Text(stringResource(Res.string.action_register_now), fontWeight = FontWeight.SemiBold)
            }
        }
    }
}
