/*
 * A no-argument callback that asks the view model to dismiss through requestDismiss.
 */
package app.booking.offer

class CountValidationErrorAction(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
