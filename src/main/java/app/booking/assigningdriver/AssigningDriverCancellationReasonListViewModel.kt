/*
 * Adapts the shared CancellationReasonListViewModel to the assigning-driver step. The constructor
 * passes application, errorHandler, bookingUpdater and both navigation refs straight to the base
 * class and keeps only the tracking use case. Both overrides here do nothing but record analytics:
 * one event carries the chosen reason, the other marks that the options were shown.
 */
package app.booking.assigningdriver

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.actions.EndRideRef2
import app.actions.GoToAssigningDriverCustomCancellationReasonRef
import app.analytics.ride.AssigningDriverCancellationReasonSubmittedEvent
import app.analytics.ride.SearchDriverCancellationOptionViewedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.bookingupdate.BookingUpdaterImpl
import cancellation.DomainCancellationReason
import cancellation.ui.CancellationReasonListViewModel
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent
import reasons.CancellationReasonRepositoryImpl as ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AssigningDriverCancellationReasonListViewModel(
    application: Application,
    endRideRef: EndRideRef2,
    goToCustomReasonRef: GoToAssigningDriverCustomCancellationReasonRef,
    errorHandler: ErrorHandler,
    trackAnalyticsEventUseCase: TrackEventUseCaseImpl,
    bookingUpdater: BookingUpdaterImpl
) : CancellationReasonListViewModel(
    application, errorHandler, bookingUpdater, goToCustomReasonRef, endRideRef
) {

    /**
     * Kept under the TrackAnalyticsEventUseCase type even though a TrackEventUseCaseImpl is
     * injected, and both overrides use it only through that type.
     */
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase = trackAnalyticsEventUseCase

    /**
     * Sending a reason here only records the submitted-reason event with that reason and makes no
     * other call.
     */
    override suspend fun sendReason(reason: DomainCancellationReason) {
        trackAnalyticsEvent(trackAnalyticsEventUseCase, AssigningDriverCancellationReasonSubmittedEvent(reason))
    }

    override fun refresh() {
        // The event is sent on Dispatchers.IO inside viewModelScope, so refresh returns at once
        // and the launch is cancelled if the view model is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            trackAnalyticsEvent(trackAnalyticsEventUseCase, SearchDriverCancellationOptionViewedEvent)
        }
    }
}
