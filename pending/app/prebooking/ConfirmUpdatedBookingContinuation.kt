/*
 * Resumes authorization by confirming the updated booking with a null argument.
 */
package app.prebooking

internal suspend fun confirmUpdatedBookingContinuation(viewModel: SytaTraAuthorizationViewModel) {
    viewModel.confirmUpdatedBooking(null)
}
