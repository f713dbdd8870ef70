/*
 * Declares a suspend fetch of rating feedback entries for a given booking.
 */
package rating2

import domain.Booking2
import domain.DomainRatingFeedback
import result.Outcome

interface FetchRatingFeedbacksUseCase {
    suspend fun fetchRatingFeedbacks(booking: Booking2): Outcome<List<DomainRatingFeedback>>
}
