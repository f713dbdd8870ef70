/*
 * Exposes the current booking and booking state use cases as public properties.
 */
package app.booking.driver

import app.booking.state.BookingStateUseCase
import app.booking3.CurrentBookingUseCase

class DriverContactUseCase(
    val currentBookingUseCase: CurrentBookingUseCase,
    val bookingStateUseCase: BookingStateUseCase,
)
