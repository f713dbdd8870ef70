/*
 * Builds the view model's stop rows for viaAddress first, then loads the same booking into
 * saveBookingUseCase.
 */
package app.prebooking

import domain.Booking2

class AddViaSuspendLambda(
    private val viewModel: EditPrebookingViewModel,
    private val viaAddress: Booking2
) {
    suspend operator fun invoke() {

        viewModel.buildStopRows(viaAddress)
        viewModel.saveBookingUseCase.load(viaAddress)
    }
}
