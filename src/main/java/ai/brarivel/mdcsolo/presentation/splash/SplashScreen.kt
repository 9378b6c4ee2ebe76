/*
 * Shows the org's logo and church name on the brand colour and, after a fixed pause, hands control
 * back to the caller through one of two callbacks. The name comes from the OrgConfigDao flow, and
 * the pause and the choice run in a single LaunchedEffect. When skipBiometric is true the
 * biometric path is never entered; otherwise authenticate calls onComplete either at once or only
 * from the prompt's success callback.
 */
package ai.brarivel.mdcsolo.presentation.splash

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.cancel
import ai.brarivel.mdcsolo.logo
import ai.brarivel.mdcsolo.logo_church
import ai.brarivel.mdcsolo.core.data.warta.OrgConfigDao

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.delay

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * Logo and church name for a moment, then on a first run the disclosure (onboarding); otherwise
 * the device's biometric check, skipped when none is enrolled.
 */
@Composable
fun SplashScreen(
    onCallDisclosure: () -> Unit,
    onComplete: () -> Unit,
    skipBiometric: Boolean,
) {
    // Starts as null, so the name text is empty until the DAO's first emission, and it recomposes
    // whenever the stored config changes.
    val config by koinInject<OrgConfigDao>().observe().collectAsState(null)
    val context = koinInject<Context>()
    // Resolved during composition because stringResource is composable and cannot be called from
    // the effect's coroutine.
    val cancelText = stringResource(Res.string.cancel)

    // Keyed on Unit, so the pause runs once each time the screen enters composition and
    // recomposition does not restart it; the callbacks used are the ones captured at that first
    // run. If the screen leaves composition within the 1500 ms, the coroutine is cancelled and
    // neither callback fires.
    LaunchedEffect(Unit) {
        delay(1500)
        if (skipBiometric) {
            onCallDisclosure()
        } else {
            authenticate(context, cancelText, onComplete)
        }
    }

    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.primary),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painterResource(Res.drawable.logo_church), contentDescription = stringResource(Res.string.logo), modifier = Modifier.size(120.dp))
        Spacer(Modifier.height(16.dp))
        Text(
            config?.churchName ?: "",
            color = MaterialTheme.colorScheme.onPrimary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
    }
}

/**
 * A failed or cancelled check leaves the user on the splash.
 */
private fun authenticate(context: Context, cancelText: String, onSuccess: () -> Unit) {
    // The biometric prompt with authenticator classes exists from API 30; older devices go on.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R ||
        context.getSystemService(BiometricManager::class.java)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) != BiometricManager.BIOMETRIC_SUCCESS
    ) {
        // On API 29 and below the || stops at the SDK test, so BiometricManager is never queried;
        // this branch is also taken when no strong biometric is usable.
        onSuccess()
        return
    }
    // Only a successful match calls onSuccess; errors, failed matches and the empty
    // negative-button listener keep the base callback's empty behaviour. The CancellationSignal is
    // not kept anywhere, so code cannot dismiss the prompt.
    BiometricPrompt.Builder(context)
        .setTitle("Verifikasi Identitas")
        .setNegativeButton(cancelText, context.mainExecutor) { _, _ -> }
        .build()
        .authenticate(CancellationSignal(), context.mainExecutor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onSuccess()
        })
}
