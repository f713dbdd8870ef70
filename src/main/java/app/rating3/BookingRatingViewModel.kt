/*
 * Rating view model for a booking chosen by id: it loads that booking from history details and
 * turns each RatingViewModel hook into one analytics event, sent with trackAsync so the hook
 * returns without waiting. The id is assigned by a caller after construction and must be in place
 * before fetchBooking runs.
 */
package app.rating3

import android.app.Application
import app.actions.RatingDismissedRef
import app.actions.RefreshRef
import app.actions.StoreRatingPromptRef
import app.analytics.events.AppRatingPromptRequestedEvent
import app.analytics.ride.RideRatingSubmitFailedEvent
import app.analytics.ride.RideRatingSubmitSelectedEvent
import app.analytics.ride.RideRatingSubmitSucceededEvent
import app.analytics.ride.RideRatingViewedEvent
import app.error.AppError
import app.analytics2.TrackAnalyticsEventUseCase
import com.belronex.passengerapp.presentation.base.trackAsync
import domain.Booking2
import app.history.fetch.FetchHistoryDetailsUseCase
import rating.CreateBookingRatingUseCaseImpl
import rating2.FetchRatingFeedbacksUseCaseImpl
import app.rating.RatingPromptStore
import app.rating2.RatingPromptUseCase
import result.Outcome
import app.matching.StringFloatMatcher as SupportInfoProvider

class BookingRatingViewModel(
    application: Application,
    createBookingRating: CreateBookingRatingUseCaseImpl,
    supportInfoProvider: SupportInfoProvider,
    storeReviewer: RatingPromptStore,
    feedbacks: FetchRatingFeedbacksUseCaseImpl,
    ratingPromptUseCase: RatingPromptUseCase,
    ratingDismisedRef: RatingDismissedRef,
    refreshRef: RefreshRef,
    storeRating: StoreRatingPromptRef,
    private val fetchHistoryDetails: FetchHistoryDetailsUseCase,
    private val analytics: TrackAnalyticsEventUseCase
) : RatingViewModel(
    application,
    createBookingRating,
    supportInfoProvider,
    storeReviewer,
    feedbacks,
    ratingPromptUseCase,
    ratingDismisedRef,
    refreshRef,
    storeRating
) {

    /**
     * Stays null until a caller assigns it; while null, fetchBooking yields an ErrorOutcome and
     * makes no history request.
     */
    var bookingId: String? = null

    override suspend fun fetchBooking(): Outcome<Booking2> {
        // When bookingId is null the let block is skipped and the elvis supplies the error
        // outcome; otherwise the history result is returned as is.
        return bookingId?.let { fetchHistoryDetails.fetchBookingHistoryDetails(it) }
            ?: Outcome.ErrorOutcome(AppError("Missing booking id"))
    }

    override fun beforeSubmit() {
        trackAsync(analytics, RideRatingSubmitSelectedEvent)
    }

    override fun showLoadingState() {
        trackAsync(analytics, RideRatingViewedEvent)
    }

    override fun clearErrors() {
        trackAsync(analytics, AppRatingPromptRequestedEvent)
    }

    override fun hideContent() {
        // RatingSubmitter calls this after createRating returns Result.Loading, and it records the
        // submit-succeeded event.
        trackAsync(analytics, RideRatingSubmitSucceededEvent)
    }

    override fun showContent() {
        trackAsync(analytics, RideRatingSubmitFailedEvent)
    }
}
