/*
 * Toggle callback that ignores its value and refreshes the pre-booking option.
 */
package app.booking.offer

class OnToggleHandlerTwo(private val viewModel: OfferViewModelImpl) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        viewModel.updatePreBookingOption()
    }
}
