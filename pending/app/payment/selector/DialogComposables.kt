/*
 * Holds two composable labels for the dialog buttons, OK and cancel, each drawn as AppText.
 * OkButtonComposable and CancelButtonComposable pass them as TextButton content.
 */
package app.payment.selector

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.support.SystemProviders
import com.belronex.fleetcars.R
import m0.AppText
import z0.ComposableLambda

object DialogComposables {
    val okButton = ComposableLambda(1791992963, fun RowScope.(composer: Composer, changed: Int) {
        // 0x51 keeps bits 0, 4 and 6; only a masked value of exactly 16 with a skipping composer
        // skips, so changed = 0x11 still renders.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The label is looked up through the composer on every run that is not skipped, so it
            // follows the current resources.
            AppText(
                SystemProviders.getStringResource(R.string.dialog_button_ok, composer),
                composer,
                0
            )
        }
    }, false)

    val cancelButton = ComposableLambda(1544024769, fun RowScope.(composer: Composer, changed: Int) {
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            AppText(
                SystemProviders.getStringResource(R.string.dialog_button_cancel, composer),
                composer,
                0
            )
        }
    }, false)
}
