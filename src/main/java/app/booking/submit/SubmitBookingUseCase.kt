/*
 * Holds the booking state use case and a booking request builder as public properties.
 */
package app.booking.submit

import app.booking.create.BookingRequestBuilder
import app.booking.state.BookingStateUseCase

class SubmitBookingUseCase(
    val bookingStateUseCase: BookingStateUseCase,
    val bookingRequestBuilder: BookingRequestBuilder,
)
