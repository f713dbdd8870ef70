/*
 * Pairs a fleets-fetching use case with a BookingValidator and declares no methods here.
 */
package app.fleet.selection

import app.booking.validation.BookingValidator
import fleet2.FetchFleetsUseCase

class FleetSelectionUseCase(
    val fetchFleetsUseCase: FetchFleetsUseCase,
    val bookingValidator: BookingValidator,
)
