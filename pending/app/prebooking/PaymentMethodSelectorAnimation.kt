/*
 * Content for an animated visibility block that shows PaymentMethodSelector for one payment
 * method. It keeps two callbacks in the composer: one collapses the selector and then forwards the
 * selection, and the other only collapses it. Each callback is rebuilt only when the inputs it
 * captures change, or when the composer returns Composer.a_2.a for its slot.
 */
package app.prebooking

import androidx.compose.animation.AnimatedVisibilityScope
import app.payment.selector.PaymentMethodSelector
import r0.Composer
import r0.i1_2
import ve.PaymentMethod2

internal class PaymentMethodSelectorAnimation(
    private val paymentMethod: PaymentMethod2,
    private val expandedState: i1_2<Boolean>,
    private val onSelected: (PaymentMethod2?) -> Unit,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Reuses the stored callback unless one of its inputs changed.
        composer.e(511388516)
        val selectionInputsChanged = composer.H(expandedState) or composer.H(onSelected)
        var onSelectedState = composer.f()
        // A new DismissSelectorOnSelect is built and stored if either captured input changed or
        // the read slot equals Composer.a_2.a.
        if (selectionInputsChanged || onSelectedState == Composer.a_2.a) {
            onSelectedState = DismissSelectorOnSelect(onSelected, expandedState)
            composer.B(onSelectedState)
        }
        composer.F()
        composer.e(1157296644)
        // This callback captures only expandedState, so a change to onSelected alone does not
        // rebuild it.
        val expandedStateChanged = composer.H(expandedState)
        var hideAction = composer.f()
        if (expandedStateChanged || hideAction == Composer.a_2.a) {
            hideAction = HideSelectorAction(expandedState)
            composer.B(hideAction)
        }
        composer.F()
        // The casts restore the callback types of the values read back from the composer; false is
        // passed as the second argument.
        @Suppress("UNCHECKED_CAST")
        PaymentMethodSelector(
            paymentMethod,
            false,
            onSelectedState as (PaymentMethod2?) -> Unit,
            hideAction as () -> Unit,
            composer,
            0x38,
        )
    }
}
