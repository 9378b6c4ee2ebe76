// Stand-in for androidx.activity.enableEdgeToEdge, which only Google's Maven repository serves.
package androidx.activity

/**
 * Compose desktop draws the content over its whole window, which has no system bars to lay out
 * behind, so there is nothing to change.
 */
fun ComponentActivity.enableEdgeToEdge() {}
