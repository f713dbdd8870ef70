package app.booking3

import booking2.BookingLookupResult

/**
 * Provides information about the user's current [Booking3], if any. Note that a user may have a
 * placed booking or a booking that doesn't have a placement yet.
 */
interface CurrentBookingUseCase {

    /**
     * Returns the result of looking up the user's current [Booking3].
     *
     * - If the user has no booking, [BookingLookupResult.NoBooking] is returned.
     * - If the user has a booking that has a placement, [BookingLookupResult.PlacedBooking] is returned.
     * - If the user has a booking without a placement, [BookingLookupResult.NotPlacedBooking] is returned.
     */
    suspend fun getCurrentBookingFromMemory(): BookingLookupResult

    suspend fun fetchCurrentBooking(): BookingLookupResult = getCurrentBookingFromMemory()
}
