/*
 * Holds the current booking and booking state use cases plus a list of integer tip options.
 */
package app.booking.tip

import app.booking.state.BookingStateUseCase
import app.booking3.CurrentBookingUseCase

class TipUseCase(
    val currentBookingUseCase: CurrentBookingUseCase,
    val bookingStateUseCase: BookingStateUseCase,
    val tipOptions: List<Int>,
)
