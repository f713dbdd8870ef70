/*
 * Exposes the current booking and booking state use cases as public properties.
 */
package app.booking.status

import app.booking.state.BookingStateUseCase
import app.booking3.CurrentBookingUseCase

class DriverStatusUseCase(
    val currentBookingUseCase: CurrentBookingUseCase,
    val bookingStateUseCase: BookingStateUseCase,
)
