/*
 * Keeps the current booking and booking state use cases as public properties.
 */
package app.booking.eta

import app.booking.state.BookingStateUseCase
import app.booking3.CurrentBookingUseCase

class BookingEtaUseCase(
    val currentBookingUseCase: CurrentBookingUseCase,
    val bookingStateUseCase: BookingStateUseCase,
)
