/*
 * Custom-reason screen variant built on BaseSubmitViewModel, with EndAltFunction and
 * CollectionsUtil instead of an error handler. It reports the same reason-submitted event as the
 * list screen. Its refresh reports the custom-option viewed event instead.
 */
package app.cancel.hilt

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.actions.EndAltFunction
import app.analytics.ride.LongWaitingCancellationReasonSubmittedEvent
import app.analytics.ride.LongWaitingCustomCancellationOptionViewedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.bookingupdate.BookingUpdaterImpl
import cancellation.DomainCancellationReason
import cancellation.ui.BaseSubmitViewModel
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.CollectionsUtil

class WaitingConfirmationCustomCancellationReasonViewModel(
    application: Application, endAltFunction: EndAltFunction, collectionsUtil: CollectionsUtil,
    trackEventUseCase: TrackEventUseCaseImpl, bookingUpdater: BookingUpdaterImpl
) : BaseSubmitViewModel(
    application, collectionsUtil, endAltFunction, bookingUpdater
) {
    private val reasonRepository: TrackAnalyticsEventUseCase = trackEventUseCase

    /**
     * Only the submitted-reason analytics event is recorded. It runs in the caller's coroutine.
     */
    override suspend fun sendReason(reason: DomainCancellationReason) {
        trackAnalyticsEvent(reasonRepository, LongWaitingCancellationReasonSubmittedEvent(reason))
    }

    override fun refresh() {
        // The work runs on the IO dispatcher and is cancelled together with the ViewModel.
        viewModelScope.launch(Dispatchers.IO) {
            trackAnalyticsEvent(reasonRepository, LongWaitingCustomCancellationOptionViewedEvent)
        }
    }
}
