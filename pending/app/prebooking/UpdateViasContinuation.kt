/*
 * Rebuilds the view model's stop rows from the given booking, which may be null.
 */
package app.prebooking

import domain.Booking

internal suspend fun updateViasContinuation(viewModel: EditPrebookingViewModel, booking: Booking?) {
    viewModel.buildStopRows(booking)
}
