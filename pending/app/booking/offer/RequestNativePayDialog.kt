/*
 * Shows the Google Pay prompt only when the flag read through dispatchUseCase is true, then writes
 * true back; otherwise it goes straight to the remaining on-load dialogs. The prompt's listeners
 * track analytics, start the acceptance flow, or request the on-load dialogs once the prompt is
 * closed.
 */
package app.booking.offer

import app.analytics.events.GooglePayDialogViewedEvent
import app.analytics.events.GooglePayNotNowSelectedEvent
import app.dialogs.NativePayPromptDialogEvent
import app.util2.Event
import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.Outcome

internal suspend fun OfferViewModelImpl.requestNativePayDialog() {
    // A failed read counts as false, so the prompt is skipped rather than shown.
    val shouldShow = when (val result = dispatchUseCase.read()) {
        is Outcome.SuccessOutcome -> result.data
        is Outcome.ErrorOutcome -> false
    }

    if (shouldShow) {
        dialogEvent.postValue(
            Event(
                NativePayPromptDialogEvent(
                    acceptNativePayListener = {
                        viewModelScope.launch(Dispatchers.IO ) {
                            nativePayAcceptedCoroutine()
                        }},
                    declineNativePayListener = {
                        trackAsync(analytics, GooglePayNotNowSelectedEvent)
                    },
                    onTrackNativePayDialogEvent = {
                        trackAsync(analytics, GooglePayDialogViewedEvent)
                    },
                    onTrackNativePayClosedEvent = {
                        trackAsync(analytics, GooglePayNotNowSelectedEvent)
                    },
                    onCloseDialogEvent = {
                        requestOnLoadDialogs()
                    }
                )
            )
        )
        dispatchUseCase.write(true)
    } else {
        requestOnLoadDialogs()
    }
}
