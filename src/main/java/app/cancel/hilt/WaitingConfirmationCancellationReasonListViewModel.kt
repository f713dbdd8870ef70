/*
 * Reason-list screen used while a booking waits for confirmation. All dependencies except the
 * analytics use case go to CancellationReasonListViewModel. The two overrides below only record
 * analytics events. sendReason runs in the caller's coroutine. refresh starts its own work and
 * returns at once.
 */
package app.cancel.hilt

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.actions.EndFunction
import app.actions.WaitingConfirmationCancellationReasonFunction
import app.analytics.ride.LongWaitingCancellationOptionViewedEvent
import app.analytics.ride.LongWaitingCancellationReasonSubmittedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.bookingupdate.BookingUpdaterImpl
import cancellation.DomainCancellationReason
import cancellation.ui.CancellationReasonListViewModel
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent
import errorhandling.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WaitingConfirmationCancellationReasonListViewModel(
    application: Application, endFunction: EndFunction, waitingConfirmationCancellationReasonFunction: WaitingConfirmationCancellationReasonFunction,
    errorHandler: ErrorHandler, trackEventUseCase: TrackEventUseCaseImpl, bookingUpdater: BookingUpdaterImpl
) : CancellationReasonListViewModel(
    application, errorHandler, bookingUpdater, waitingConfirmationCancellationReasonFunction, endFunction
) {
    private val reasonRepository: TrackAnalyticsEventUseCase = trackEventUseCase

    /**
     * Records a long-waiting reason-submitted event carrying the chosen reason. Nothing else is
     * done here.
     */
    override suspend fun sendReason(reason: DomainCancellationReason) {
        trackAnalyticsEvent(reasonRepository, LongWaitingCancellationReasonSubmittedEvent(reason))
    }

    override fun refresh() {
        // The viewed event is tracked on the IO dispatcher inside viewModelScope, so clearing the
        // ViewModel cancels it.
        viewModelScope.launch(Dispatchers.IO) {
            trackAnalyticsEvent(reasonRepository, LongWaitingCancellationOptionViewedEvent)
        }
    }
}
