/*
 * Contract to submit a suspending rating for a booking, reporting a Result.
 */
package rating

import result.Result

interface RatingCreator {
    suspend fun createRating(
        bookingId: String,
        rating: Float,
        comment: String?,
        tags: List<String>,
        channel: String?
    ): Result
}
