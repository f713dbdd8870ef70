/*
 * Builds the stop rows from the given booking first, then loads it into the save use case.
 */
package app.prebooking

import domain.Booking2

internal suspend fun RemoveViaContinuation(viewModel: EditPrebookingViewModel, via: Booking2) {
    viewModel.buildStopRows(via)
    viewModel.saveBookingUseCase.load(via)
}
