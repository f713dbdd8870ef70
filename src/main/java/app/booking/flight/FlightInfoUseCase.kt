/*
 * Holds the current booking and booking state use cases together with a flight number validator,
 * all as public properties.
 */
package app.booking.flight

import app.booking.state.BookingStateUseCase
import app.booking3.CurrentBookingUseCase
import app.flight.FlightNumberValidator

class FlightInfoUseCase(
    val currentBookingUseCase: CurrentBookingUseCase,
    val bookingStateUseCase: BookingStateUseCase,
    val flightNumberValidator: FlightNumberValidator,
)
