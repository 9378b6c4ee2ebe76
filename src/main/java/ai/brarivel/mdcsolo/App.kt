/*
 * Root composable: it starts a Koin application with the module list, then runs any extra setup
 * the caller passed. It renders the app content inside the app theme.
 */
package ai.brarivel.mdcsolo

import ai.brarivel.mdcsolo.di.moduleList
import ai.brarivel.mdcsolo.presentation.theme.AppTheme

import androidx.compose.runtime.Composable

import org.koin.compose.KoinApplication
import org.koin.core.KoinApplication

@Composable
fun App(koinAppDeclaration: (KoinApplication.() -> Unit)? = null) {
    KoinApplication(
        application = {
            modules(moduleList())
            koinAppDeclaration?.invoke(this)
        }
    ) {
        AppTheme {
            AppContent()
        }
    }
}
