package app.prebooking

import android.content.Intent
import app.dialogs.GenericDialogErrorEvent
import app.util2.Event
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import result.Result

/** The card authorization's answer on the edit screen: once authorized, the update has succeeded; else an error shows. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ConfirmPaymentResultLambda(
    viewModel: EditPrebookingViewModel,
    requestCode: Int,
    data: Intent?,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    when (viewModel.fareCalculator.handleActivityResult(requestCode, data)) {
        is Result.ErrorResult -> viewModel.primaryEvent.postValue(Event(GenericDialogErrorEvent()))
        Result.Loading -> viewModel.onSelectDestination()
        else -> Unit
    }
}
