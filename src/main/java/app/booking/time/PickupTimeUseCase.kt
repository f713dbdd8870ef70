/*
 * Holds the current booking use case as its one public property.
 */
package app.booking.time

import app.booking3.CurrentBookingUseCase

class PickupTimeUseCase(
    val currentBookingUseCase: CurrentBookingUseCase,
)
