/*
 * Shows the count badge for a count captured at construction. The changed bits come from the
 * captured value with bit 0 set.
 */
package app.tormetor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

private class OptionalCountContent(
    private val count: Int?,
    private val changed: Int,
) : @Composable (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {

        countBadge(
            count = count,
            composer = composer,
            changed = ModelComposables.changedBits(this.changed or 1),
        )
    }
}
