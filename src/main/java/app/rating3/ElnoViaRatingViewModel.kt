/*
 * Rating view model for the current trip's booking: fetchBooking looks the booking up through
 * BookingUpdater and accepts only a placed booking, while the same five RatingViewModel hooks as
 * in BookingRatingViewModel each log one analytics event through trackAsync. The two end-trip
 * suspend references and the trip prompt reference fill the last three base-class parameter
 * positions, which BookingRatingViewModel fills with its dismissal, refresh and store-rating
 * references.
 */
package app.rating3

import android.app.Application
import app.actions.EndSuspendRef
import app.actions.EndTripSuspendRef
import app.actions.StoreRatingPromptTripRef
import app.analytics.events.AppRatingPromptRequestedEvent
import app.analytics.ride.RideRatingSubmitFailedEvent
import app.analytics.ride.RideRatingSubmitSelectedEvent
import app.analytics.ride.RideRatingSubmitSucceededEvent
import app.analytics.ride.RideRatingViewedEvent
import app.error.AppError
import app.analytics2.TrackAnalyticsEventUseCase
import booking2.BookingLookupResult
import booking5.BookingUpdater
import com.belronex.passengerapp.presentation.base.trackAsync
import domain.Booking2
import rating.CreateBookingRatingUseCaseImpl
import rating2.FetchRatingFeedbacksUseCaseImpl
import app.rating.RatingPromptStore
import app.rating2.RatingPromptUseCase
import result.Outcome
import app.matching.StringFloatMatcher as SupportInfoProvider

class ElnoViaRatingViewModel(
    application: Application,
    createBookingRating: CreateBookingRatingUseCaseImpl,
    supportInfoProvider: SupportInfoProvider,
    storeReviewer: RatingPromptStore,
    feedbacks: FetchRatingFeedbacksUseCaseImpl,
    ratingPromptUseCase: RatingPromptUseCase,
    endTripSuspendCall: EndSuspendRef,
    endTripRatingCall: EndTripSuspendRef,
    ratingDismisedRef: StoreRatingPromptTripRef,
    private val bookingUpdater: BookingUpdater,
    private val analytics: TrackAnalyticsEventUseCase
) : RatingViewModel(
    application,
    createBookingRating,
    supportInfoProvider,
    storeReviewer,
    feedbacks,
    ratingPromptUseCase,
    endTripSuspendCall,
    endTripRatingCall,
    ratingDismisedRef
) {

    override suspend fun fetchBooking(): Outcome<Booking2> {
        // The when covers the three lookup results; only PlacedBooking maps to success, carrying
        // its domainBooking.
        return when (val lookup = bookingUpdater.fetchAndUpdate()) {
            is BookingLookupResult.PlacedBooking -> {
                Outcome.SuccessOutcome(lookup.domainBooking)
            }
            is BookingLookupResult.NotPlacedBooking -> {
                // A booking that is not placed and no booking at all give the same error message,
                // so callers cannot tell them apart.
                Outcome.ErrorOutcome(AppError("Unable to fetch booking."))
            }
            is BookingLookupResult.NoBooking -> {
                Outcome.ErrorOutcome(AppError("Unable to fetch booking."))
            }
        }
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
        trackAsync(analytics, RideRatingSubmitSucceededEvent)
    }

    /**
     * RatingSubmitter calls this after an ErrorResult from createRating, and it records the
     * submit-failed event.
     */
    override fun showContent() {
        trackAsync(analytics, RideRatingSubmitFailedEvent)
    }
}
