/*
 * Renders the settings spinner header unless the changed flags equal 2 and the composer allows
 * skipping, in which case the whole group is skipped.
 */
package app.ui.tracking

import androidx.compose.runtime.Composer
import app.payment.compose.HeaderComponents

object LoadingTextLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) != 2 || composer.skipping.not()) {
            HeaderComponents.SettingsSpinner(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
