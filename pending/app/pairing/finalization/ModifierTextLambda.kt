/*
 * Adapts a stored modifier and label into a (Composer, Int) function that draws
 * PayOfferComposables.DriverAvatar, using its captured flags rather than the changed argument.
 */
package app.pairing.finalization

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compat.AppHelpers

class ModifierTextLambda(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val label: String,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Bit 0x01 is always set before mixing.
        val changedOr = AppHelpers.mixBits(changedFlags or 0x01)
        PayOfferComposables.DriverAvatar(changedOr, defaultFlags, composer, modifier, label)
    }
}
