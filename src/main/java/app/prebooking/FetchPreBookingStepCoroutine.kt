/*
 * Suspends until the view model's updateBookingDetails finishes, with nothing else.
 */
package app.prebooking

internal suspend fun FetchPreBookingStepCoroutine(viewModel: PreBookingViewModel) {
    viewModel.updateBookingDetails()
}
