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
        val feedback = comment?.trim()?.takeIf { it.isNotEmpty() }
        val requestBody = CreateRatingRequestBody(
            rating = rating,
            feedback = feedback,
            tags = tags,
            channel = channel
        )

        return ratingRepository.createRating(
            bookingId = bookingId,
            requestBody = requestBody,
        ).let { result ->
            when (result) {
                is Result.Loading -> {
                    // Remember the rated booking id alongside the stored ones
                    val pendingIds= when(val state = pendingBookingIds.getState()) {
                        is Outcome.SuccessOutcome -> state.data
                        is Outcome.ErrorOutcome -> emptyList()
                    }.toMutableList()
                    pendingIds.add(bookingId)
                    pendingBookingIds.resolve(pendingIds)
                }

                is Result.ErrorResult -> {
                    result
                }
            }
        }
    }
}
