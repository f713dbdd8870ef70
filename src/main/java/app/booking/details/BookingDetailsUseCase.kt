/*
 * Holds the current booking and booking state use cases as public properties.
 */
package app.booking.details

import app.booking.state.BookingStateUseCase
import app.booking3.CurrentBookingUseCase

class BookingDetailsUseCase(
    val currentBookingUseCase: CurrentBookingUseCase,
    val bookingStateUseCase: BookingStateUseCase,
)
