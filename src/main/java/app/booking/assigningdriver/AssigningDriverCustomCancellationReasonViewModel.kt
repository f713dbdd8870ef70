/*
 * Fits BaseSubmitViewModel to the custom cancellation reason typed while a driver is being
 * assigned. application, collectionsUtil, endRideRef and bookingUpdater go to the base class
 * unchanged. The overrides only send analytics: the same submitted-reason event as the list
 * screen, and a separate event for viewing the custom option.
 */
package app.booking.assigningdriver

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.actions.EndRideAltRef
import app.analytics.ride.AssigningDriverCancellationReasonSubmittedEvent
import app.analytics.ride.SearchDriverCustomCancellationOptionViewedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.bookingupdate.BookingUpdaterImpl
import cancellation.DomainCancellationReason
import cancellation.ui.BaseSubmitViewModel
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.CollectionsUtil

class AssigningDriverCustomCancellationReasonViewModel(
    application: Application,
    endRideRef: EndRideAltRef,
    collectionsUtil: CollectionsUtil,
    trackAnalyticsEventUseCase: TrackEventUseCaseImpl,
    bookingUpdater: BookingUpdaterImpl
) : BaseSubmitViewModel(application, collectionsUtil, endRideRef, bookingUpdater) {

    /**
     * Held under the interface type TrackAnalyticsEventUseCase, and the overrides below use it
     * only that way.
     */
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase = trackAnalyticsEventUseCase

    /**
     * Choosing a reason only records the submitted-reason event with the given reason and does
     * nothing else here.
     */
    override suspend fun selectReason(reason: DomainCancellationReason) {
        trackAnalyticsEvent(trackAnalyticsEventUseCase, AssigningDriverCancellationReasonSubmittedEvent(reason))
    }

    override fun refresh() {
        // Sending runs on Dispatchers.IO within viewModelScope, so refresh does not wait for it
        // and clearing the view model cancels a pending send.
        viewModelScope.launch(Dispatchers.IO) {
            trackAnalyticsEvent(
                trackAnalyticsEventUseCase, SearchDriverCustomCancellationOptionViewedEvent
            )
        }
    }
}
