/*
 * There are two loading indicators. Spinner draws a CircularProgressIndicator in the theme's
 * primary color, and TintedBox centres a LoadingAnimation in a full-width, padded box.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.AppDimens

@Composable
fun Spinner(modifier: Modifier = Modifier) {
    val colorScheme = MaterialTheme.colors

    val spinnerModifier = modifier.size(AppDimens.spinnerPadding)

    CircularProgressIndicator(
        strokeWidth = AppDimens.sizeSpinner,
        modifier = spinnerModifier,
        color = colorScheme.primary,
    )
}

@Composable
fun TintedBox(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
) {
    Box(
        modifier = modifier.fillMaxWidth().padding(AppDimens.tintPadding),
        contentAlignment = Alignment.Center,
    ) {
        LoadingAnimation(color, 16)
    }
}
