/*
 * A no-argument callback that forwards to the view model's onPaymentMethodRequired.
 */
package app.booking.offer

class PaymentMethodClick(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.onPaymentMethodRequired()
    }
}
