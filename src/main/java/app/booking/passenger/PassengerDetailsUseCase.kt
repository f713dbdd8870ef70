/*
 * Holds the current booking use case as its one public property.
 */
package app.booking.passenger

import app.booking3.CurrentBookingUseCase

class PassengerDetailsUseCase(
    val currentBookingUseCase: CurrentBookingUseCase,
)
