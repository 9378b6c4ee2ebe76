/*
 * Keeps two composable lambdas that are built once and reused, one for the top bar's title text
 * and one for its back arrow icon. Each lambda reads its string through stringResource while it
 * composes, so the text follows the current locale.
 */
package ai.brarivel.mdcsolo.presentation.koleksi

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.back
import ai.brarivel.mdcsolo.title_my_collection
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import org.jetbrains.compose.resources.stringResource

// Static composable content of the collection screen's top bar.
internal object ComposableSingletonsKoleksiScreen {

    val titleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.title_my_collection),
            fontWeight = FontWeight.SemiBold
        )
    }

    /**
     * The localized content description gives accessibility services a label for this icon, which
     * has no text of its own.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(Res.string.back)
        )
    }
}
