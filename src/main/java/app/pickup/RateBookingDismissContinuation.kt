/*
 * Persists the given booking through the view model's dataWriter.
 */
package app.pickup

import domain.Booking2

internal suspend fun PickupViewModel.onRateBookingDismiss(booking: Booking2) {
    dataWriter.write(booking)
}
