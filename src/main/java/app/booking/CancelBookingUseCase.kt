/*
 * Suspending contract for cancelling a booking by a nullable id, returning a Result.
 */
package app.booking

import result.Result

interface CancelBookingUseCase {
    suspend fun cancelBooking(bookingId: String?): Result
}
