/*
 * Shows a swipeable onboarding flow in which each page has an image, a title, a subtitle, page
 * dots and a forward button, and calls onComplete when the user finishes or skips. Slide text is
 * built from the terminology supplied through LocalTerminology, and image addresses come from the
 * view model's config flow, falling back to built-in addresses when empty. When the config carries
 * a non-blank JSON array in onboardingData, its entries replace the built-in slides, while parse
 * failures and empty arrays keep them. The pager's page count follows the resulting list, and the
 * buttons either animate to the next page through a remembered coroutine scope or end the flow.
 */
package ai.brarivel.mdcsolo.presentation.onboarding

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.action_skip
import ai.brarivel.mdcsolo.core.data.warta.LocalTerminology
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun OnboardingScreen(
    viewModel: OnboardingViewModel = koinViewModel(),
    onComplete: () -> Unit,
) {
    val terminology = LocalTerminology.current
    // Config is nullable, so until the view model emits a value every config read below yields
    // null and the built-in slides and images are used.
    val config by viewModel.config.collectAsState()

    // Rebuilt on every recomposition. The ?. then orEmpty then ifEmpty chain means that both a
    // null config and an empty URL select the bundled image address for that slide.
    val slides = listOf(
        OnboardingSlide(
            title = "Warta & Informasi ${terminology.gereja}\ndalam Genggaman",
            subtitle = "Terima pengumuman, jadwal ${terminology.ibadah.lowercase()},\n" +
                    "dan informasi penting ${terminology.gereja.lowercase()}\nsecara praktis dan tepat waktu.",
            imageUrl = config?.onboarding1Url.orEmpty().ifEmpty {
                "https://cdn.example/mobile-assets/onboarding-1-full.png"
            },
            accentColor = MaterialTheme.colorScheme.primary,
        ),
        OnboardingSlide(
            title = "Renungan Harian\n& Tata ${terminology.ibadah}",
            subtitle = "Ikuti liturgi mingguan dan nikmati\n" +
                    "renungan rohani untuk menemani\n" +
                    "perjalanan iman Anda setiap hari.",
            imageUrl = config?.onboarding2Url.orEmpty().ifEmpty {
                "https://cdn.example/mobile-assets/onboarding-2-full.png"
            },
            accentColor = MaterialTheme.colorScheme.secondary,
        ),
        OnboardingSlide(
            title = "Tetap Terhubung\ndengan ${terminology.jemaat}",
            subtitle = "Dapatkan notifikasi kegiatan ${terminology.gereja.lowercase()}\n" +
                    "dan tetap dekat dengan komunitas\n" +
                    "${terminology.jemaat.lowercase()} di mana pun Anda berada.",
            imageUrl = config?.onboarding3Url.orEmpty().ifEmpty {
                "https://cdn.example/mobile-assets/onboarding-3-full.png"
            },
            accentColor = MaterialTheme.colorScheme.tertiary,
        ),
    )

    // Accent roles cycled by index for config-supplied slides. For example, a seventh slide (index
    // 6) gets 6 % 5 = 1, the secondary color.
    val accentColors = listOf(
        MaterialTheme.colorScheme.primary,
        MaterialTheme.colorScheme.secondary,
        MaterialTheme.colorScheme.tertiary,
        MaterialTheme.colorScheme.primaryContainer,
        MaterialTheme.colorScheme.secondaryContainer,
    )

    // Slides from the org config override the defaults when present and non-empty
    val slideList = remember(config?.onboardingData, slides, accentColors) {
        val raw = config?.onboardingData
        // The literal "[]" check skips parsing for the plain empty array. Other empty forms, such
        // as "[ ]", still parse and are caught by the takeIf below, which also returns the
        // defaults.
        if (raw.isNullOrBlank() || raw == "[]") {
            slides
        } else {
            try {
                // A new Json instance is created each time this block recomputes, which happens
                // only when one of the remember keys changes.
                val json = Json { ignoreUnknownKeys = true }
                // The root must be an array and every element an object, otherwise jsonArray or
                // jsonObject throws and the catch below discards the whole list. Missing or
                // JSON-null title and subtitle become empty strings, while a missing image_url
                // stays null.
                json.parseToJsonElement(raw).jsonArray.mapIndexed { index, el ->
                    val obj = el.jsonObject
                    OnboardingSlide(
                        title = obj["title"]?.jsonPrimitive?.contentOrNull ?: "",
                        subtitle = obj["subtitle"]?.jsonPrimitive?.contentOrNull ?: "",
                        imageUrl = obj["image_url"]?.jsonPrimitive?.contentOrNull,
                        accentColor = accentColors[index % accentColors.size],
                    )
                }.takeIf { it.isNotEmpty() } ?: slides
            } catch (_: Exception) {
                // Any exception during parsing, including a non-primitive field value hitting
                // jsonPrimitive, falls back to all three default slides.
                slides
            }
        }
    }

    // pageCount is a lambda, so the pager reads slideList.size again when the list switches
    // between defaults and config slides.
    val pagerState = rememberPagerState(pageCount = { slideList.size })
    val scope = rememberCoroutineScope()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
    ) {
        // Every page renders its own dots and button and bases them on its fixed page index, not
        // on pagerState.currentPage.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
        ) { page ->
            val slide = slideList[page]
            Column(modifier = Modifier.fillMaxSize()) {
                // Image area
                Box(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    // The model can be null for config slides without image_url. With no content
                    // description, the image is treated as decorative by accessibility services.
                    AsyncImage(
                        model = slide.imageUrl,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                    )
                }

                // Content
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp, vertical = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = slide.title,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 30.sp,
                        style = MaterialTheme.typography.headlineSmall,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = slide.subtitle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Spacer(modifier = Modifier.height(24.dp))

                    // Dots
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        // One dot per slide. The dot at this page's own index is drawn larger (8
                        // dp against 6 dp) and takes the slide's accent color.
                        repeat(slideList.size) { index ->
                            val dotColor = if (page == index) {
                                slide.accentColor
                            } else {
                                MaterialTheme.colorScheme.outlineVariant
                            }
                            val dotSize = if (page == index) 8.dp else 6.dp

                            // Within one page the index is fixed, so the animated target changes
                            // only when the slide's accent or the theme's outlineVariant changes.
                            // The per-index label keeps the animations distinguishable in tooling.
                            Box(
                                modifier = Modifier
                                    .size(dotSize)
                                    .clip(CircleShape)
                                    .background(
                                        animateColorAsState(
                                            targetValue = dotColor,
                                            label = "dot$index",
                                        ).value
                                    ),
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    // Button
                    Button(
                        onClick = {
                            if (page < slideList.size - 1) {
                                // page + 1 is always a valid index here because this branch runs
                                // only when page < size - 1. The scroll is a suspending call, so
                                // it runs in the composition-scoped coroutine scope.
                                scope.launch { pagerState.animateScrollToPage(page + 1) }
                            } else {
                                // Reached only from the last page. Navigation and persistence of
                                // the finished state are left to the caller.
                                onComplete()
                            }
                        },
                        modifier = Modifier.fillMaxWidth().height(48.dp),
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = slide.accentColor,
                        ),
                    ) {
                        // Both the label and the icon switch on the last page. With a single
                        // slide, the first page is already the last, so only the finishing label
                        // and check icon appear.
                        Text(
                            text = if (page == slideList.size - 1) "Mulai Sekarang" else "Lanjut",
                            fontWeight = FontWeight.SemiBold,
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Icon(
                            imageVector = if (page == slideList.size - 1)
                                Icons.Default.CheckCircle else Icons.AutoMirrored.Filled.ArrowForward,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                        )
                    }

                    // Skip is hidden on the last page. Elsewhere it calls onComplete directly,
                    // without scrolling through the remaining slides.
                    if (page < slideList.size - 1) {
                        TextButton(
                            onClick = onComplete,
                        ) {
                            Text(stringResource(Res.string.action_skip))
                        }
                    }
                }
            }
        }
    }
}
