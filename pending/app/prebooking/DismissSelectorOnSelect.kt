/*
 * Wraps a selection callback so that picking a payment method first collapses the selector and
 * then forwards the choice.
 */
package app.prebooking

import r0.i1_2
import ve.PaymentMethod2

internal class DismissSelectorOnSelect(
    private val onSelected: (PaymentMethod2?) -> Unit,
    private val expandedState: i1_2<Boolean>,
) : Function1<PaymentMethod2?, Unit> {
    override fun invoke(paymentMethod: PaymentMethod2?) {
        expandedState.setValue(false)
        onSelected(paymentMethod)
    }
}
