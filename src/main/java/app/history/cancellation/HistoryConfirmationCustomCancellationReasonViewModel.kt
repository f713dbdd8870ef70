/*
 * Specializes BaseSubmitViewModel for the custom cancellation-reason screen in the history
 * confirmation flow, forwarding the back ref, collectionsUtil and booking updater to the base
 * class. Its overrides only report analytics. Submitting tracks the submitted-reason event for the
 * given reason, and refresh tracks the custom-option-viewed event.
 */
package app.history.cancellation

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.actions.CancellationReasonsBackRef
import app.analytics.events.CustomCancellationOptionViewedEvent as TicketActionProvider
import app.analytics.events.PrebookConfirmationCancellationReasonSubmittedEvent as TicketListProvider
import app.analytics2.TrackAnalyticsEventUseCase
import app.bookingupdate.BookingUpdaterImpl
import util.CollectionsUtil
import cancellation.DomainCancellationReason
import cancellation.ui.BaseSubmitViewModel
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryConfirmationCustomCancellationReasonViewModel(application: Application,
                                               cancellationReasonsBackRef: CancellationReasonsBackRef,
                                               collectionsUtil: CollectionsUtil,
                                               private val eventBus : TrackAnalyticsEventUseCase,bookingUpdater: BookingUpdaterImpl
)
    : BaseSubmitViewModel(application, collectionsUtil,
    cancellationReasonsBackRef, bookingUpdater) {
    /**
     * Wraps the reason in the same submitted-reason event that the list screen uses.
     */
    override suspend fun sendReason(cancellationReason: DomainCancellationReason) {
        trackAnalyticsEvent(eventBus, TicketListProvider(cancellationReason))
    }

    override fun refresh() {
        // The event is sent fire-and-forget on Dispatchers.IO within viewModelScope, so it may be
        // cancelled if the ViewModel is cleared before it runs.
        viewModelScope.launch(Dispatchers.IO) {
            trackAnalyticsEvent(eventBus, TicketActionProvider)
        }
    }
}
