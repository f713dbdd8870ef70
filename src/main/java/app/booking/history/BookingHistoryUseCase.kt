/*
 * Holds a booking repository as its one public property.
 */
package app.booking.history

import app.booking.repository.BookingRepositoryImpl

class BookingHistoryUseCase(
    val bookingRepository: BookingRepositoryImpl,
)
