/*
 * Holds the current booking repository. Many use cases here take this class as a dependency.
 */
package app.booking.state

import repository.CurrentBookingRepository

class BookingStateUseCase(
    val currentBookingRepository: CurrentBookingRepository,
)
