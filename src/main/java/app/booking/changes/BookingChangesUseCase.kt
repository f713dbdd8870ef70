/*
 * Holds the current booking repository as its only dependency, exposed publicly.
 */
package app.booking.changes

import repository.CurrentBookingRepository

class BookingChangesUseCase(
    val currentBookingRepository: CurrentBookingRepository,
)
