/*
 * Open class, so subclasses can extend it, that holds the current booking use case, the booking
 * repository and the booking state use case.
 */
package app.booking.create

import app.booking.repository.BookingRepositoryImpl
import app.booking.state.BookingStateUseCase
import app.booking3.CurrentBookingUseCase

open class BookingRequestBuilder(
    val currentBookingUseCase: CurrentBookingUseCase,
    val bookingRepository: BookingRepositoryImpl,
    val bookingStateUseCase: BookingStateUseCase,
)
