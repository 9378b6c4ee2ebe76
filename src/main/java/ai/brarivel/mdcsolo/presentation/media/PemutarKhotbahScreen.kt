package ai.brarivel.mdcsolo.presentation.media

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.back
import ai.brarivel.mdcsolo.error_video_unplayable
import ai.brarivel.mdcsolo.play
import ai.brarivel.mdcsolo.core.data.warta.VideoDao

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * One sermon video: its details, and a play button that opens its link; a video without a link
 * shows the unplayable message instead.
 */
@Composable
fun PemutarKhotbahScreen(
    mediaId: Long,
    onBackClick: () -> Unit,
) {
    val videoDao = koinInject<VideoDao>()
    val video by remember(mediaId) { videoDao.observeById(mediaId) }.collectAsState(null)
    val uriHandler = LocalUriHandler.current

    Column(Modifier.fillMaxSize()) {
        IconButton(onClick = onBackClick) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(Res.string.back))
        }
        video?.let { khotbah ->
            Column(Modifier.padding(horizontal = 16.dp)) {
                Text(khotbah.judul, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
                // Speaker, date and length, whichever the video has, on one line.
                Text(
                    listOfNotNull(khotbah.pembicara, khotbah.tanggal, khotbah.durasi).joinToString(" · "),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Spacer(Modifier.height(16.dp))
                val url = khotbah.url
                if (url.isNullOrBlank()) {
                    Text(stringResource(Res.string.error_video_unplayable), color = MaterialTheme.colorScheme.error)
                } else {
                    Button(onClick = { uriHandler.openUri(url) }) { Text(stringResource(Res.string.play)) }
                }
            }
        }
    }
}
