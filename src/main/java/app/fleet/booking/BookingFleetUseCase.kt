/*
 * Pairs the current booking use case with the current fleets repository and declares no methods.
 */
package app.fleet.booking

import app.booking3.CurrentBookingUseCase
import app.fleet.current.CurrentFleetsRepository

class BookingFleetUseCase(
    val currentBookingUseCase: CurrentBookingUseCase,
    val currentFleetsRepository: CurrentFleetsRepository,
)
