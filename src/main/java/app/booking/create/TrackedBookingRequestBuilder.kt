/*
 * Subclasses BookingRequestBuilder without adding anything. It passes the current booking use
 * case, the repository and the booking state use case straight to the parent constructor.
 */
package app.booking.create

import app.booking.repository.BookingRepositoryImpl
import app.booking.state.BookingStateUseCase
import app.booking3.CurrentBookingUseCase

class TrackedBookingRequestBuilder(
    currentBookingUseCase: CurrentBookingUseCase,
    bookingRepository: BookingRepositoryImpl,
    bookingStateUseCase: BookingStateUseCase,
) : BookingRequestBuilder(currentBookingUseCase, bookingRepository, bookingStateUseCase)
