package common

import androidx.compose.ui.unit.dp

/** Spacings of the Compose screens. */
object Dimens {
    val spacingSmall = 8.dp
    val spacingMedium = 16.dp
    val spacingLarge = 24.dp
}
