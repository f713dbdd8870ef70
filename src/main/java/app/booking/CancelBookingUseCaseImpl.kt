/*
 * Implements booking cancellation by wrapping the id in a DomainBookingCancelRequest, sending it
 * to the booking repository's confirmBooking and translating the Result it returns.
 */
package app.booking

import app.booking.repository.BookingRepository
import app.booking.repository.BookingRepositoryImpl
import app.error.AppError
import domain.DomainBookingCancelRequest
import result.Result

class CancelBookingUseCaseImpl(bookingRepository: BookingRepositoryImpl) :
    CancelBookingUseCase {

    private val bookingRepository: BookingRepository = bookingRepository

    override suspend fun cancelBooking(bookingId: String?): Result {
        // A null bookingId is sent as an empty string. Loading passes through unchanged, and an
        // error is replaced by a fixed message that keeps the original error's code, or null if
        // the error is absent.
        return when (val result = bookingRepository.confirmBooking(DomainBookingCancelRequest(bookingId ?: ""))) {
            is Result.Loading -> Result.Loading
            is Result.ErrorResult ->
                Result.ErrorResult(AppError("Error cancelling booking", result.error?.code))
        }
    }
}
