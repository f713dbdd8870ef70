/*
 * Clears the subtitle, then refreshes the view model's booking.
 */
package app.prebooking

class OnOfferSelectedLambda(
    private val viewModel: EditPrebookingViewModel
) {
    suspend operator fun invoke() {

        viewModel.subtitle.postValue(null)
        viewModel.refreshBooking()
    }
}
