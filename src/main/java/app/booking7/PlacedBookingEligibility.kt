package app.booking7

import app.booking3.CurrentBookingUseCase
import booking2.BookingLookupResult

/**
 * Whether the booking screen already holds a placed booking: the ride that the history, or the map's start navigation
 * itself, loaded before opening the screen on it. The map's start navigation then leaves the screen to that ride.
 */
class PlacedBookingEligibility(private val currentBooking: CurrentBookingUseCase) {

    suspend fun isEligible(): Boolean = currentBooking.getCurrentBookingFromMemory() is BookingLookupResult.PlacedBooking
}
