/*
 * Holds the current booking and booking state use cases as public properties.
 */
package app.booking.summary

import app.booking.state.BookingStateUseCase
import app.booking3.CurrentBookingUseCase

class BookingSummaryUseCase(
    val currentBookingUseCase: CurrentBookingUseCase,
    val bookingStateUseCase: BookingStateUseCase,
)
