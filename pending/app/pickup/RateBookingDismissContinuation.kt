package app.pickup

import domain.Booking2

private suspend fun PickupViewModel.onRateBookingDismiss(booking: Booking2) {
    dataWriter.write(booking)
}
