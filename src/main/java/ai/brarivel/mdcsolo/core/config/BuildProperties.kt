package ai.brarivel.mdcsolo.core.config

import java.util.Properties

/**
 * Settings that ship with the app in app.properties. A system property of the same name wins and
 * is read on every call, so a value can be pointed elsewhere while the app runs; a missing key
 * gives "".
 */
object BuildProperties {
    private val properties = Properties().apply {
        // Without app.properties the set stays empty, so every key falls back to the system
        // property or "".
        BuildProperties::class.java.getResourceAsStream("/app.properties")?.use { load(it) }
    }

    fun get(key: String): String = System.getProperty(key) ?: properties.getProperty(key, "")
}
