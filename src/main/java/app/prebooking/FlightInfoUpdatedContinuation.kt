/*
 * Asks the view model to refresh its booking and does nothing else.
 */
package app.prebooking

internal suspend fun flightInfoUpdatedContinuation(viewModel: EditPrebookingViewModel) {
    viewModel.refreshBooking()
}
