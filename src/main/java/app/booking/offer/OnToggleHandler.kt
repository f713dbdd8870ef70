/*
 * Toggle callback that ignores the new value and refreshes the pre-booking option.
 */
package app.booking.offer

class OnToggleHandler(private val viewModel: OfferViewModelImpl) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        viewModel.updatePreBookingOption()
    }
}
