/*
 * With a prebooking present, dismisses the navigator and then passes it the booking as the result;
 * otherwise nothing happens.
 */
package app.prebooking

class NavigateToBookingDetailsLambda(
    private val viewModel: SytaTraAuthorizationViewModel
) {
    suspend operator fun invoke() {

        val booking = viewModel.prebooking ?: return
        viewModel.navigator.dismiss()
        viewModel.navigator.handleResult(booking)
    }
}
