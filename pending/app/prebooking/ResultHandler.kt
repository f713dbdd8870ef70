/*
 * Adapts the view model into a (PaymentMethod2) -> Unit callback, so each selected method is
 * passed straight to onPaymentMethodChange.
 */
package app.prebooking

import app.prebooking.payment.PaymentMethod2

internal class ResultHandler(
    private val viewModel: EditPrebookingViewModel,
) : (PaymentMethod2) -> Unit {
    override fun invoke(paymentMethod: PaymentMethod2) {
        viewModel.onPaymentMethodChange(paymentMethod)
    }
}
