/*
 * Specializes the shared cancellation-reason list screen for the history confirmation flow by
 * passing its navigation refs, reason repository and booking updater up to
 * CancellationReasonListViewModel. Both overrides only report analytics through eventBus.
 * Submitting a reason tracks the submitted-reason event built from that reason, and refresh tracks
 * the option-viewed event.
 */
package app.history.cancellation

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.actions.GoToHistoryConfirmationCustomCancellationReasonRef
import app.actions.OnBackFromCancellationReasonsRef
import app.analytics.events.PrebookConfirmationCancellationReasonSubmittedEvent as TicketListProvider
import app.analytics.events.CancellationOptionViewedEvent as TicketStateProvider
import app.analytics2.TrackAnalyticsEventUseCase
import app.bookingupdate.BookingUpdaterImpl
import cancellation.DomainCancellationReason
import cancellation.ui.CancellationReasonListViewModel
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent
import reasons.CancellationReasonRepositoryImpl as ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryConfirmationCancellationReasonListViewModel(application: Application,
                                             onBackFromCancellationReasonsRef: OnBackFromCancellationReasonsRef,
                                             goToHistoryConfirmationCustomCancellationReasonRef: GoToHistoryConfirmationCustomCancellationReasonRef,
                                             errorHandler: ErrorHandler,
                                             private val eventBus : TrackAnalyticsEventUseCase,
                                             bookingUpdater: BookingUpdaterImpl
)
    : CancellationReasonListViewModel(
    application,
    errorHandler,
    bookingUpdater,
    goToHistoryConfirmationCustomCancellationReasonRef,
    onBackFromCancellationReasonsRef
) {

    /**
     * Reports the chosen reason by wrapping it in the submitted-reason event, which is imported
     * under the alias TicketListProvider.
     */
    override suspend fun sendReason(cancellationReason: DomainCancellationReason) {
        trackAnalyticsEvent(eventBus, TicketListProvider(cancellationReason))
    }

    override fun refresh() {
        // The event is launched on Dispatchers.IO in viewModelScope, so refresh returns without
        // waiting and tracking is cancelled along with the ViewModel. The event object is passed
        // as is, with no arguments.
        viewModelScope.launch(Dispatchers.IO) {
            trackAnalyticsEvent(eventBus, TicketStateProvider)
        }
    }
}
