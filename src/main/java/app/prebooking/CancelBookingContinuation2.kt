/*
 * Asks the address repository to cancel a booking and branches on the result: an error shows a
 * generic error dialog, while Loading dismisses the navigator and records a cancel analytics
 * event.
 */
package app.prebooking

import app.analytics.events.PrebookCancelSelectedPaymentAuthorization
import app.dialogs.GenericDialogErrorEvent
import app.util2.Event
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent
import kotlinx.coroutines.flow.update
import result.Result

internal suspend fun cancelBookingContinuation2(viewModel: SytaTraAuthorizationViewModel, bookingId: String) {
    when (val result = viewModel.addressRepository.cancelBooking(bookingId)) {
        is Result.ErrorResult -> {
            // The bottom sheet state is set to SUCCESS even though cancellation failed, before the
            // error dialog event is posted.
            viewModel.uiState.update { state -> state.copy(bottomSheetLoadingState = LoadState.SUCCESS) }
            viewModel.primaryEvent.postValue(Event(GenericDialogErrorEvent()))
        }
        Result.Loading -> {
            viewModel.navigator.dismiss()
            viewModel.dialogManager.trackAnalyticsEvent(PrebookCancelSelectedPaymentAuthorization)
        }
    }
}
