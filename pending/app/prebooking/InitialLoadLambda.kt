package app.prebooking

import app.analytics.events.SytaTraAuthorizationViewed
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent

/** Sends the initial analytics event when the payment authorization view model starts. */
internal class InitialLoadLambda(
    private val viewModel: SytaTraAuthorizationViewModel,
) {
    suspend fun invoke() {
        trackAnalyticsEvent(
            viewModel.analyticsTracker,
            SytaTraAuthorizationViewed,
        )
    }
}
