/*
 * Calls PrebookingTextPair again with the captured modifier, both button models and defaultFlags.
 * Bit 1 is ORed into changedFlags, and the result is passed through a2.z0_2.z.
 */
package app.prebooking

import androidx.compose.ui.Modifier
import app.cell.model.PrimaryButtonModel
import r0.Composer

internal class PaymentMethodSelectorContent(
    private val modifier: Modifier,
    private val selectedState: PrimaryButtonModel,
    private val previousState: PrimaryButtonModel,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        PrebookingTextPair(modifier, selectedState, previousState, composer, a2.z0_2.z(changedFlags or 1), defaultFlags)
    }
}
