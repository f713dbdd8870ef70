/*
 * Function object shaped like a composable that passes its stored label state, content color, two
 * text styles, enabled flag and change flags on to ButtonLabels.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.cell.model.PrimaryButtonModel

internal class StyledContentLambda(
    private val state: PrimaryButtonModel,
    private val contentColor: Color,
    private val color: TextStyle,
    private val textStyle: TextStyle,
    private val enabled: kotlin.Boolean,
    private val changed: kotlin.Int,
) : Function2<Composer, kotlin.Int, kotlin.Unit> {
    /**
     * The incoming Int is ignored, and the stored flags are passed on with their lowest bit set.
     */
    override fun invoke(p1: Composer, p2: Int) =
        ButtonLabels(
            state,
            contentColor,
            color,
            textStyle,
            enabled,
            p1,
            changed or 1
        )
}
