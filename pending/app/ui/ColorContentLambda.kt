/*
 * Function object that calls Spacer with the stored color and the stored flags with their lowest
 * bit set, ignoring its own Int argument.
 */
package app.ui

import androidx.compose.runtime.Composer

internal class ColorContentLambda(
    private val changed: kotlin.Int,
    private val color: kotlin.Long,
) : Function2<Composer, kotlin.Int, kotlin.Unit> {
    override fun invoke(p1: Composer, p2: Int) =
        Spacer(
            color,
            p1,
            changed or 1
        )
}
