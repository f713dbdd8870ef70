/*
 * Callback that passes its bound payment method straight to the view model's onCardSelected.
 */
package app.booking.paymentmethods

import payment.PaymentMethod

class NotifySelectionAction(
    private val viewModel: PaymentMethodListViewModel,
    private val item: PaymentMethod
) : () -> Unit {
    override fun invoke() {
        viewModel.onCardSelected(item)
    }

}
