package ai.brarivel.mdcsolo.core.data.local

import android.content.Context

/**
 * The app's key/value store on SharedPreferences, so values last across starts. Each put is
 * written with apply, in the background.
 */
class AppSettings(context: Context) {
    /**
     * The file name app_settings is what the shared_prefs folder keeps across starts, so renaming
     * it loses every stored value.
     */
    private val prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    /**
     * The platform call's result is nullable, so a null also falls back to the default.
     */
    fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue

    fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun remove(key: String) = prefs.edit().remove(key).apply()
}
