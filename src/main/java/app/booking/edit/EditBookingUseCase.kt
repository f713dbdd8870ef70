/*
 * Holds the booking repository, the current booking use case, the request mapper and the submit
 * use case as public properties. It declares no behaviour of its own.
 */
package app.booking.edit

import app.booking.mapper.BookingRequestMapper
import app.booking.repository.BookingRepositoryImpl
import app.booking.submit.SubmitBookingUseCase
import app.booking3.CurrentBookingUseCase

class EditBookingUseCase(
    val bookingRepository: BookingRepositoryImpl,
    val currentBookingUseCase: CurrentBookingUseCase,
    val bookingRequestMapper: BookingRequestMapper,
    val submitBookingUseCase: SubmitBookingUseCase,
)
