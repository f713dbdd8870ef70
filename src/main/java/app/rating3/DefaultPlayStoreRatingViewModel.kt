/*
 * Play Store rating view model whose button hooks, invoked by RatingDialogFragment, only log
 * analytics events; saving the rating and marking the prompt are done by the fragment on the view
 * model's scope.
 */
package app.rating3

import android.app.Application
import app.actions.StoreFunction
import app.analytics.events.AppRatingPromptNoSelectedEvent
import app.analytics.events.AppRatingPromptTriggerSucceededEvent
import app.analytics.events.AppRatingPromptYesSelectedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import com.belronex.passengerapp.presentation.base.trackAsync
import app.rating.RatingPromptStore

class DefaultPlayStoreRatingViewModel(
    application: Application,
    storeReviewer: RatingPromptStore,
    ratingSaver: StoreFunction,
    private val analytics: TrackAnalyticsEventUseCase
) : PlayStoreRatingViewModel(application, storeReviewer, ratingSaver) {

    override fun onNegativeActionSelected() {
        trackAsync(analytics, AppRatingPromptNoSelectedEvent)
    }

    /**
     * The later choice is reported as a trigger-succeeded event, not as an event of its own.
     */
    override fun onLaterActionSelected() {
        trackAsync(analytics, AppRatingPromptTriggerSucceededEvent)
    }

    override fun onPositiveActionSelected() {
        trackAsync(analytics, AppRatingPromptYesSelectedEvent)
    }

}
