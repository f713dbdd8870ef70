/*
 * Fetches the booking. On success it stores the booking on the view model, loads it into the
 * session repository, fetches the prebooking options and then updates state. On failure it posts a
 * generic error dialog whose action calls requestDismiss2.
 */
package app.prebooking

import app.dialogs.GenericDialogErrorEvent
import app.util2.Event
import result.Outcome

internal suspend fun FetchPreBookingCoroutine(viewModel: PreBookingViewModel) {
    when (val outcome = viewModel.fetchBooking()) {
        is Outcome.SuccessOutcome -> {
            viewModel.booking = outcome.data
            viewModel.sessionRepository.load(outcome.data)
            // A failed options fetch does not fail the load; configuration just becomes null.
            viewModel.configuration = when (val config = viewModel.fetchPrebookingOptions()) {
                is Outcome.SuccessOutcome -> config.data
                else -> null
            }
            viewModel.updateState(0)
        }
        is Outcome.ErrorOutcome -> viewModel.dialogEvent.postValue(
            Event(GenericDialogErrorEvent({ viewModel.requestDismiss2() }))
        )
    }
}
