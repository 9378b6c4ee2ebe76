/*
 * Builds the Koin graph: moduleList returns the data module followed by the view model module.
 * Data definitions are singletons, so every DAO comes from the one Room database and each
 * repository is built once from what get() resolves by type. View model definitions take route
 * arguments through parametersOf, placed before the injected dependencies. Several definitions
 * call androidContext(), so Koin must be given an Android context before any of them is first
 * resolved.
 */
package ai.brarivel.mdcsolo.di

import ai.brarivel.mdcsolo.core.config.BuildProperties
import ai.brarivel.mdcsolo.core.data.auth.AuthRepository
import ai.brarivel.mdcsolo.core.data.auth.CognitoAuthHandler
import ai.brarivel.mdcsolo.core.data.auth.SocialAuthBackendHandler
import ai.brarivel.mdcsolo.core.data.deeplink.DeepLinkHandler
import ai.brarivel.mdcsolo.core.data.local.AppDatabase
import ai.brarivel.mdcsolo.core.data.local.AppDatabase_Impl
import ai.brarivel.mdcsolo.core.data.local.AppSettings
import ai.brarivel.mdcsolo.core.data.notifications.AndroidPushNotificationService
import ai.brarivel.mdcsolo.core.data.notifications.PushNotificationService
import ai.brarivel.mdcsolo.core.data.warta.WartaSyncRepository
import ai.brarivel.mdcsolo.core.notification.NotificationScheduler
import ai.brarivel.mdcsolo.core.presentation.auth.AuthViewModel
import ai.brarivel.mdcsolo.presentation.arsip.ArsipEdisiViewModel
import ai.brarivel.mdcsolo.presentation.beranda.BerandaViewModel
import ai.brarivel.mdcsolo.presentation.doa.PokokDoaViewModel
import ai.brarivel.mdcsolo.presentation.edisi.EdisiDetailViewModel
import ai.brarivel.mdcsolo.presentation.edisi.WartaDetailViewModel
import ai.brarivel.mdcsolo.presentation.gereja.InfoGerejaViewModel
import ai.brarivel.mdcsolo.presentation.kebaktian.KebaktianDetailViewModel
import ai.brarivel.mdcsolo.presentation.koleksi.KoleksiViewModel
import ai.brarivel.mdcsolo.presentation.media.MediaViewModel
import ai.brarivel.mdcsolo.presentation.onboarding.OnboardingViewModel
import ai.brarivel.mdcsolo.presentation.persembahan.PersembahanViewModel
import ai.brarivel.mdcsolo.presentation.profil.ProfilSayaViewModel
import ai.brarivel.mdcsolo.presentation.renungan.RenunganViewModel
import ai.brarivel.mdcsolo.presentation.rsvp.RsvpViewModel

import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO

import kotlinx.coroutines.Dispatchers

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * Data sources and services: one database, its DAOs, the settings store, the backend's HTTP client
 * and what stands on them; the Android context comes from MainActivity.
 */
private val dataModule = module {
    // The database file sits at the app's standard database path under the name mdcsolo.db. The
    // factory supplies the generated implementation, the bundled driver replaces the platform
    // SQLite, and queries run on Dispatchers.IO.
    single<AppDatabase> {
        Room.databaseBuilder<AppDatabase>(
            name = androidContext().getDatabasePath("mdcsolo.db").absolutePath,
            factory = { AppDatabase_Impl() },
        )
            .setDriver(BundledSQLiteDriver())
            .setQueryCoroutineContext(Dispatchers.IO)
            .build()
    }
    // Each DAO is a singleton taken from the same AppDatabase, so every consumer shares one
    // instance per DAO type.
    single { get<AppDatabase>().userDao }
    single { get<AppDatabase>().editionMetaDao() }
    single { get<AppDatabase>().ibadahDao() }
    single { get<AppDatabase>().wartaDao() }
    single { get<AppDatabase>().renunganDao() }
    single { get<AppDatabase>().renunganNoteDao() }
    single { get<AppDatabase>().laguDao() }
    single { get<AppDatabase>().doaDao() }
    single { get<AppDatabase>().videoDao() }
    single { get<AppDatabase>().audioDao() }
    single { get<AppDatabase>().kegiatanDao() }
    single { get<AppDatabase>().orgConfigDao() }
    single { get<AppDatabase>().ibadahReminderDao() }
    single { get<AppDatabase>().kegiatanReminderDao() }

    single { AppSettings(androidContext()) }
    single { BuildProperties }
    single { HttpClient(CIO) }
    // Bound to the SocialAuthBackendHandler interface, so any request for that type receives this
    // implementation; its two arguments are resolved by type.
    single<SocialAuthBackendHandler> { CognitoAuthHandler(get(), get()) }
    // get() resolves each constructor argument by its parameter type. Reordering parameters needs
    // no change here, but adding a parameter needs another get().
    single { AuthRepository(get(), get(), get()) }
    single { WartaSyncRepository(get(), get(), get(), get()) }
    single { DeepLinkHandler() }
    single<PushNotificationService> { AndroidPushNotificationService(androidContext()) }
    single { NotificationScheduler(androidContext()) }
}

/**
 * Screen view models; route arguments come first, handed in with parametersOf by the screens.
 */
private val viewModelModule = module {
    viewModelOf(::AuthViewModel)
    viewModelOf(::BerandaViewModel)
    viewModelOf(::ArsipEdisiViewModel)
    viewModelOf(::MediaViewModel)
    viewModelOf(::InfoGerejaViewModel)
    viewModelOf(::ProfilSayaViewModel)
    viewModelOf(::KoleksiViewModel)
    viewModelOf(::PersembahanViewModel)
    viewModelOf(::PokokDoaViewModel)
    viewModelOf(::OnboardingViewModel)
    // The first argument is optional: getOrNull() yields null when the screen passes no parameter,
    // whereas params.get() in the detail view models below requires one.
    viewModel { params -> RenunganViewModel(params.getOrNull(), get(), get(), get()) }
    viewModel { params -> EdisiDetailViewModel(params.get(), get()) }
    viewModel { params -> KebaktianDetailViewModel(params.get(), get(), get()) }
    viewModel { params -> WartaDetailViewModel(params.get(), get(), get()) }
    // The three route arguments are taken by position, so the screen must pass them to
    // parametersOf in exactly this order.
    viewModel { params -> RsvpViewModel(params[0], params[1], params[2], get(), get()) }
}

fun moduleList(): List<Module> = listOf(dataModule, viewModelModule)
