/*
 * A no-argument callback that calls the view model's onPaymentMethodRequired.
 */
package app.booking.offer

class BusinessPaymentDismissedRef(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.onPaymentMethodRequired()
    }
}
