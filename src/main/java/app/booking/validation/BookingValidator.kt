/*
 * Holds the current booking and booking state use cases and declares no methods.
 */
package app.booking.validation

import app.booking.state.BookingStateUseCase
import app.booking3.CurrentBookingUseCase

class BookingValidator(
    val currentBookingUseCase: CurrentBookingUseCase,
    val bookingStateUseCase: BookingStateUseCase,
)
