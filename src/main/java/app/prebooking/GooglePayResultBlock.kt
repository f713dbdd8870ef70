package app.prebooking

import app.dialogs.GenericDialogErrorEvent
import app.util2.Event
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Google Pay's answer on the edit screen: its payment data becomes the booking's payment method, or an error shows. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun GooglePayResultContinuation(
    viewModel: EditPrebookingViewModel,
    paymentData: String,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    viewModel.googlePayUseCase.createGooglePayPaymentMethod(paymentData,
        onFailure = { viewModel.primaryEvent.postValue(Event(GenericDialogErrorEvent())) },
        onSuccess = { viewModel.onPaymentMethodChange(it) })
}
