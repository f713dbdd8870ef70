/*
 * Shows a bottom sheet that slides up from the bottom edge over a darkening gradient scrim, driven
 * by one animated value that is 0 while visible and 1 while hidden. That value sets both the
 * scrim's opacity and how far the sheet is pushed down. While visible, the scrim also swallows
 * taps. The sheet can show a small drag handle above the caller's content.
 */
package app.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.Dimens

@Composable
fun BoxScope.ShimmerBox(
    modifier: Modifier = Modifier,
    visible: Boolean,
    isHighlighted: Boolean = true,
    content: @Composable () -> Unit
) {
    // This value is the hidden fraction, not an opacity: it animates to 0 when visible and to 1
    // when hidden. For example, halfway through, 0.5 gives the scrim's bottom stop 0.4 opacity and
    // offsets the sheet by half of maxHeight.
    val alpha: Float by animateFloatAsState(
        targetValue = if (visible) {
            0f
        } else {
            1f
        },
        animationSpec = tween()
    )
    // The top gradient stop is multiplied by 0f, so it stays fully transparent. The bottom stop
    // reaches 0.8 black only when alpha reaches 0, giving a fade that darkens toward the bottom.
    BoxWithConstraints(
        modifier = modifier.background(
            brush = Brush.verticalGradient(
                colors = listOf(
                    Color.Black.copy((1f - alpha) * 0f),
                    Color.Black.copy(0.8f * (1f - alpha))
                )
            )
        ).let {
            // While shown, the scrim takes the clicks instead of the content behind it
            if (visible) {
                // With no indication and an empty onClick, taps are consumed silently, with no
                // ripple.
                it.clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClick = {}
                )
            } else {
                // When hidden, no click handler is attached, so the scrim does not claim taps.
                it
            }
        }
    ) {
        // Slides the sheet down by up to the full available height as the animation goes to 1
        Box(
            modifier = Modifier
                .offset(y = this.maxHeight * alpha)
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                .background(MaterialTheme.colors.surface)
                .padding(Dimens.sheetContentPadding)
                .align(Alignment.BottomCenter)
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Draws a 32×4 dp rounded grey handle bar, plus spacing below it, only when
                // isHighlighted is set.
                if (isHighlighted) {
                    Spacer(
                        modifier = Modifier.width(32.dp).height(4.dp).clip(
                            RoundedCornerShape(2.dp)
                        ).background(Color.LightGray)
                    )
                    Spacer(Modifier.height(Dimens.handleSpacing))
                }
                // The caller's content is placed in a full-width Row, so its children lay out
                // horizontally.
                Row(modifier = Modifier.fillMaxWidth()) {
                    content()
                }
            }
        }
    }
}
