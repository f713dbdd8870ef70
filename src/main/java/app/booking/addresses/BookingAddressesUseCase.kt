/*
 * Holds the current booking use case as its only dependency, exposed publicly.
 */
package app.booking.addresses

import app.booking3.CurrentBookingUseCase

class BookingAddressesUseCase(
    val currentBookingUseCase: CurrentBookingUseCase,
)
