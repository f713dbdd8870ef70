package app.booking.repository

import app.mapping.toDomainBookingFromConfirm
import app.util2.retryWithDefaults
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import domain.Booking2
import domain.DomainBookingConfirmRequest
import result.Outcome

/**
 * One polling step after a booking was confirmed: unless the attempt limit is reached,
 * re-runs the ETag verification for the booking, then returns the confirmed response
 * mapped to a domain booking.
 *
 * @param result - Successful outcome from `confirmBooking`
 * @param withBulkSticker - The confirm request of the booking
 * @param messageId - Message identifier passed to the verification
 */
class ConfirmBookingPollLoop(
	private val result: Outcome<ConfirmBookingResponse>,
	private val repository: BookingRepositoryImpl,
	private val withBulkSticker: DomainBookingConfirmRequest,
	private val messageId: String?,
) : suspend (Int, Int) -> Outcome<Booking2> {

	override suspend fun invoke(attemptIndex: Int, maxRetries: Int): Outcome<Booking2> {
		if (attemptIndex < maxRetries) {
			retryWithDefaults(3000L) {
				repository.refreshBookingIfVersionReached(withBulkSticker.bookingId, maxRetries, messageId)
			}
		}
		return Outcome.SuccessOutcome(
			(result as Outcome.SuccessOutcome<ConfirmBookingResponse>).data.toDomainBookingFromConfirm()
		)
	}
}
