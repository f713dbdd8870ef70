/*
 * Implements the ratings remote source by running RatingsApi calls through ApiHolder.call and
 * turning each NetworkResult into the app's result types. Network errors pass through
 * BookingLogHelper.toAppError, and any other non-success outcome becomes a generic AppError.
 * Fetching also drops feedback entries that lack text or value.
 */
package app.ratings2

import app.error.AppError
import app.ratings.RatingsRemoteSource
import app.support.BookingLogHelper
import app.util2.ApiHolder
import app.util2.NetworkResult
import com.belronex.core.data.model.ratings.CreateRatingRequestBody
import domain.DomainRatingFeedback
import result.Outcome
import result.Result

class RatingsNetworkDataSource(
    private val api: ApiHolder<RatingsApi>
) : RatingsRemoteSource {

    override suspend fun createRating(bookingId: String, body: CreateRatingRequestBody): Result =
        when (val response =
            api.call { api.api.createBookingRating(bookingId, body) }) {
            is NetworkResult.NetworkSuccess -> {
                // Success carries no payload, so Result.Loading is returned instead of data.
                Result.Loading
            }
            is NetworkResult.NetworkError -> {
                Result.ErrorResult(BookingLogHelper.toAppError(response.error))
            }
            else -> Result.ErrorResult(AppError("network error - unable to create booking rating"))
        }

    /**
     * Arguments are passed on as (lang, fleetId) to match the API's parameter order, the reverse
     * of this method's.
     */
    override suspend fun fetchRatings(
        fleetId: String,
        lang: String
    ): Outcome<List<DomainRatingFeedback>> =
        when (val response = api.call { api.api.fetchRatingFeedbacks(lang, fleetId) }) {
            is NetworkResult.NetworkSuccess -> {
                // A null body yields an empty list; three entries where one lacks value yield two.
                Outcome.SuccessOutcome(
                    response.data
                        ?.mapNotNull { ratingFeedback ->
                            if (ratingFeedback.text != null && ratingFeedback.value != null) {
                                DomainRatingFeedback(
                                    ratingFeedback.text,
                                    ratingFeedback.value
                                )
                            } else {
                                null
                            }
                        }
                        ?: emptyList()
                )
            }
            is NetworkResult.NetworkError -> {
                Outcome.ErrorOutcome(BookingLogHelper.toAppError(response.error))
            }
            else -> Outcome.ErrorOutcome(AppError("network error - unable to create booking rating"))
        }
}
