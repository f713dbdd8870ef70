package app.booking.repository

import app.tip4.UpdateBookingTipRequest
import app.util2.retryWithDefaults
import result.Result

/**
 * One polling step after a tip update: returns [Result.Loading] once the attempt limit
 * is reached, otherwise the result of re-running the ETag verification for the booking.
 */
class UpdateBookingTipLoop(
	private val repository: BookingRepositoryImpl,
	private val withTipRequest: UpdateBookingTipRequest,
	private val messageId: String,
) : suspend (Int, Int) -> Result {

	override suspend fun invoke(attemptIndex: Int, maxRetries: Int): Result {

		return if (attemptIndex >= maxRetries) {
			// exhausted retries
			Result.Loading
		} else {
			retryWithDefaults(2000L) {
				repository.refreshBookingIfVersionReached(withTipRequest.bookingId, maxRetries, messageId)
			}
		}
	}
}
