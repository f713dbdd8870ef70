package app.prebooking

import android.content.Intent
import app.dialogs.GenericDialogErrorEvent
import app.util2.Event
import booking.BookingResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import result.Result

/**
 * The card authorization's answer on the edit screen: once authorized, the edited booking (the current one in memory) is
 * sent (PUT v1/bookings/{id}/request, then confirmed) and the update has succeeded; else an error shows.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ConfirmPaymentResultLambda(
    viewModel: EditPrebookingViewModel,
    requestCode: Int,
    data: Intent?,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    when (viewModel.fareCalculator.handleActivityResult(requestCode, data)) {
        is Result.ErrorResult -> viewModel.primaryEvent.postValue(Event(GenericDialogErrorEvent()))
        Result.Loading -> when (viewModel.priceCalculator.updateBooking()) {
            is BookingResult.BookingConfirmed -> viewModel.onSelectDestination()
            else -> viewModel.primaryEvent.postValue(Event(GenericDialogErrorEvent()))
        }
        else -> Unit
    }
}
