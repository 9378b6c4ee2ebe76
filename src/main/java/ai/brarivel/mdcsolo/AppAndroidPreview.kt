/*
 * Composable that only draws App() with its default arguments and adds nothing else.
 */
package ai.brarivel.mdcsolo

import androidx.compose.runtime.Composable

@Composable
fun AppAndroidPreview() {
    App()
}
