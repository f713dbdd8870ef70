/*
 * Draws a tab's underline as a full-width bar 2dp tall with rounded ends, filled with the colour
 * the caller passes, and lays any given content inside that bar.
 */
package app.history.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The bar under a tab, in [color] (transparent when the tab isn't selected). */
@Composable
internal fun TabIndicator(color: Color, content: @Composable () -> Unit) {
    // The clip comes before the background, so the colour is painted inside the rounded
    // CircleShape and the bar's ends show as semicircles instead of square corners.
    Box(Modifier.fillMaxWidth().height(2.dp).clip(CircleShape).background(color)) {
        content()
    }
}
