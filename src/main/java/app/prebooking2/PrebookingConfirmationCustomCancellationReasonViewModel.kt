/*
 * View model for entering a custom cancellation reason on a prebooking confirmation. Submission
 * behaviour comes from BaseSubmitViewModel, which receives the dismissal reference, error handler
 * and booking updater. This subclass tracks the same submitted-reason event as the list screen,
 * but sends the custom-option viewed event from onRetry.
 */
package app.prebooking2

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.actions.BookingConfirmationDismissedRef
import app.analytics.events.CustomCancellationOptionViewedEvent
import app.analytics.events.PrebookConfirmationCancellationReasonSubmittedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.bookingupdate.BookingUpdaterImpl
import app.common.BaseErrorHandler
import cancellation.DomainCancellationReason
import cancellation.ui.BaseSubmitViewModel
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrebookingConfirmationCustomCancellationReasonViewModel(
    application: Application,
    bookingConfirmationDismissedRef: BookingConfirmationDismissedRef,
    errorHandler: BaseErrorHandler,
    trackAnalyticsEventUseCase: TrackEventUseCaseImpl,
    bookingRepository: BookingUpdaterImpl
) : BaseSubmitViewModel(
    application,
    errorHandler,
    bookingConfirmationDismissedRef,
    bookingRepository
) {

    /**
     * Typed as the TrackAnalyticsEventUseCase interface, so the overrides below use only that
     * contract.
     */
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase = trackAnalyticsEventUseCase

    /**
     * The override's only work is to record the submitted reason; it suspends until
     * trackAnalyticsEvent returns.
     */
    override suspend fun sendReason(reason: DomainCancellationReason) {
        trackAnalyticsEvent(
            trackAnalyticsEventUseCase,
            PrebookConfirmationCancellationReasonSubmittedEvent(reason)
        )
    }

    /**
     * Launched on Dispatchers.Default inside viewModelScope, so onRetry returns immediately and
     * the tracking is cancelled if the view model is cleared.
     */
    override fun onRetry() {
        viewModelScope.launch(Dispatchers.Default) {
            trackAnalyticsEvent(trackAnalyticsEventUseCase, CustomCancellationOptionViewedEvent)
        }
    }
}
