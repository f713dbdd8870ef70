/*
 * Lays out a full-screen column whose height is split between caller-supplied top and bottom
 * slots. SplitScreen paints the background, applies the screen padding, puts a weighted spacer
 * first, and gives the rest of the weighted height to SplitScreenSlots. SplitScreenSlots stacks
 * the top content, then a spacer that takes all leftover height, then the bottom content, so the
 * bottom content ends up at the foot of its area.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.LocalPassengerColors
import app.support.BookingLogHelper
import theme.AppDimens

@Composable
fun SplitScreen(
    customBackgroundColor: Color? = null,
    topContent: @Composable ColumnScope.() -> Unit,
    bottomContent: @Composable ColumnScope.() -> Unit
) {
    // Falls back to the theme colour when no custom background is given
    val backgroundColor = customBackgroundColor ?: MaterialTheme.colors.k()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(Modifier.background(backgroundColor))
            .padding(AppDimens.screenPadding)
    ) {
        // Weights share the height in proportion to each other, so with 0.1 and 0.8 this spacer
        // gets 1/9 (about 11%) and the slots get 8/9.
        Spacer(modifier = Modifier
            .weight(0.1f)
        )
        SplitScreenSlots(
            modifier = Modifier
                .weight(0.8f),
            topContent = topContent,
            bottomContent = bottomContent
        )
    }
}

@Composable
fun SplitScreenSlots(
    modifier: Modifier = Modifier,
    topContent: @Composable ColumnScope.() -> Unit,
    bottomContent: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            topContent()
        }
        // Weight 1f lets this spacer take whatever height the top and bottom content leave, which
        // pushes bottomContent to the end.
        Spacer(
            modifier = BookingLogHelper.applyColor(
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                LocalPassengerColors.current.surface
            )
        )
        bottomContent()
    }
}
