/*
 * Adds a nullable-receiver property telling whether a navigation destination exists.
 */
package ai.brarivel.mdcsolo.presentation

import androidx.navigation.NavDestination

val NavDestination?.hasDestination: Boolean
    get() = this != null
