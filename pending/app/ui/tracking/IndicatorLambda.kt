/*
 * Renders the loading text unless the changed flags equal 2 and the composer allows skipping; then
 * the group is skipped.
 */
package app.ui.tracking

import androidx.compose.runtime.Composer

object IndicatorLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) != 2 || composer.skipping.not()) {
            ElnoViaComposables.showLoadingText(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
