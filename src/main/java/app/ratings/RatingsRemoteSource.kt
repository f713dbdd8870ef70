/*
 * Remote contract for creating a rating and fetching rating feedback by id and key.
 */
package app.ratings

import com.belronex.core.data.model.ratings.CreateRatingRequestBody
import domain.DomainRatingFeedback
import result.Outcome
import result.Result

interface RatingsRemoteSource {
    suspend fun createRating(id: String, createRatingRequestBody: CreateRatingRequestBody): Result

    suspend fun fetchRatings(id: String, key: String): Outcome<List<DomainRatingFeedback>>
}
