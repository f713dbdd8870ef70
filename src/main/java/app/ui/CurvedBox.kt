/*
 * Wraps content in a centred box with fully rounded, pill-shaped ends.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp

/** A box with rounded corners around [content], padded vertically by [verticalPadding]. */
@Composable
fun CurvedBox(
    verticalPadding: Dp,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // RoundedCornerShape(50) rounds each corner by half the shorter side. Because clipping comes
    // before padding, the padding lies inside the clipped shape.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .padding(vertical = verticalPadding),
        contentAlignment = Alignment.Center,
        content = content,
    )
}
