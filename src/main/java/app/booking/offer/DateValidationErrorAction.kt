/*
 * A no-argument callback that sends the view model to date selection.
 */
package app.booking.offer

class DateValidationErrorAction(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.goToDateSelection()
    }
}
