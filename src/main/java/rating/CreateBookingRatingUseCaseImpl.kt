/*
 * Submits a booking rating to the remote source. On success it appends the booking id to a stored
 * list of ids.
 */
package rating

import app.ratings.RatingsRemoteSource
import com.belronex.core.data.model.ratings.CreateRatingRequestBody
import gateway.Gateway
import result.Outcome
import result.Result

class CreateBookingRatingUseCaseImpl(
    private val ratingRepository: RatingsRemoteSource,
    private val pendingBookingIds: Gateway<List<String>>,
) : RatingCreator {
    override suspend fun createRating(
        bookingId: String,
        rating: Float,
        comment: String?,
        tags: List<String>,
        channel: String?
    ): Result {
        // A null or whitespace-only comment is sent as null. Otherwise the comment is sent with
        // surrounding whitespace trimmed.
        val feedback = comment?.trim()?.takeIf { it.isNotEmpty() }
        val requestBody = CreateRatingRequestBody(
            rating = rating,
            comment = feedback,
            feedback = tags,
            lang = channel
        )

        return ratingRepository.createRating(
            bookingId,
            requestBody,
        ).let { result ->
            when (result) {
                is Result.Loading -> {
                    // Remember the rated booking id alongside the stored ones
                    val pendingIds= when(val state = pendingBookingIds.get()) {
                        is Outcome.SuccessOutcome -> state.data
                        is Outcome.ErrorOutcome -> emptyList()
                    }.toMutableList()
                    // There is no duplicate check, so rating the same booking twice stores its id
                    // twice.
                    pendingIds.add(bookingId)
                    // The value of this save call is what the method returns on success.
                    pendingBookingIds.save(pendingIds)
                }

                is Result.ErrorResult -> {
                    // Remote errors are returned unchanged, and the stored list is left untouched.
                    result
                }
            }
        }
    }
}
