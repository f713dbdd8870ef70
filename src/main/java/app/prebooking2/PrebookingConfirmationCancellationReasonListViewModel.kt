/*
 * Cancellation-reason list view model used on a prebooking confirmation. Its constructor
 * dependencies go to CancellationReasonListViewModel, and this subclass adds only analytics. It
 * tracks a submitted-reason event, carrying the chosen reason, when sendReason runs, and an
 * option-viewed event when onRetry runs.
 */
package app.prebooking2

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.actions.OnBookingConfirmationDismissedRef
import app.actions.PrebookingCustomReasonRef
import app.analytics.events.CancellationOptionViewedEvent
import app.analytics.events.PrebookConfirmationCancellationReasonSubmittedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.bookingupdate.BookingUpdaterImpl
import app.errorhandling.ErrorHandler
import cancellation.DomainCancellationReason
import cancellation.ui.CancellationReasonListViewModel
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrebookingConfirmationCancellationReasonListViewModel(
    application: Application,
    bookingConfirmationDismissedRef: OnBookingConfirmationDismissedRef,
    customReasonRef: PrebookingCustomReasonRef,
    errorHandler: ErrorHandler,
    trackAnalyticsEventUseCase: TrackEventUseCaseImpl,
    bookingRepository: BookingUpdaterImpl,
) : CancellationReasonListViewModel(
    application,
    errorHandler,
    bookingRepository,
    customReasonRef,
    bookingConfirmationDismissedRef
) {

    /**
     * Stored as the TrackAnalyticsEventUseCase interface type, so both overrides depend only on
     * that contract.
     */
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase = trackAnalyticsEventUseCase

    /**
     * The override's only work is to track the submitted event with the given reason; it suspends
     * until trackAnalyticsEvent returns.
     */
    override suspend fun sendReason(reason: DomainCancellationReason) {
        trackAnalyticsEvent(
            trackAnalyticsEventUseCase,
            PrebookConfirmationCancellationReasonSubmittedEvent(reason)
        )
    }

    /**
     * Tracking runs in a coroutine on Dispatchers.Default inside viewModelScope, so onRetry
     * returns at once and the work stops if the view model is cleared.
     */
    override fun onRetry() {
        viewModelScope.launch(Dispatchers.Default) {
            trackAnalyticsEvent(trackAnalyticsEventUseCase, CancellationOptionViewedEvent)
        }
    }
}
