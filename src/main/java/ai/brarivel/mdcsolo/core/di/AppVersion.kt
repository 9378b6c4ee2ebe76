package ai.brarivel.mdcsolo.core.di

import ai.brarivel.mdcsolo.BuildConfig

/**
 * The installed app's version code, compared against the stored latest_apk_version.
 */
val appVersion: Int = BuildConfig.VERSION_CODE
