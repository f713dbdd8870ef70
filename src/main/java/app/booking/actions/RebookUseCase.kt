/*
 * Holds the booking repository and the current booking repository that rebooking draws on.
 */
package app.booking.actions

import app.booking.repository.BookingRepositoryImpl
import repository.CurrentBookingRepository

class RebookUseCase(
    val bookingRepository: BookingRepositoryImpl,
    val currentBookingRepository: CurrentBookingRepository,
)
