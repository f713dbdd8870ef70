/*
 * A private suspend helper that only delegates to updateBookingState on the view model.
 */
package app.booking7

private suspend fun BookingViewModel.fetchCurrentLocation() {
    updateBookingState()
}
