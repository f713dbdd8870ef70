/*
 * Loads rating feedback for a booking's fleet in the device's default language, failing early
 * without a remote call when no fleet id is present.
 */
package rating2

import app.error.AppError
import app.ratings.RatingsRemoteSource
import app.ratings2.RatingsNetworkDataSource
import domain.Booking2
import result.Outcome
import java.util.Locale

class FetchRatingFeedbacksUseCaseImpl(
    repositorySource: RatingsNetworkDataSource
) : FetchRatingFeedbacksUseCase {

    private val repositorySource: RatingsRemoteSource = repositorySource

    /**
     * A null offer or a null fleetId both lead to the same error; otherwise the source's outcome
     * is returned unchanged.
     */
    override suspend fun fetchRatingFeedbacks(booking: Booking2) = booking.offer
        ?.fleetId
        ?.let {
            repositorySource.fetchRatings(
                it,
                Locale.getDefault().language
            )
        }
        ?: Outcome.ErrorOutcome(error = AppError("Fleet id must not be null"))
}
