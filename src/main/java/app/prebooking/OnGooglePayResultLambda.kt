/*
 * Turns a Google Pay token into a payment method through googlePayService. Success switches the
 * view model to that method, and failure posts a generic error dialog event.
 */
package app.prebooking

import app.dialogs.GenericDialogErrorEvent
import app.util2.Event

class OnGooglePayResultLambda(
    private val viewModel: SytaTraAuthorizationViewModel,
    private val token: String
) {
    suspend operator fun invoke() {
        viewModel.googlePayService.createGooglePayPaymentMethod(
            token = token,
            onError = {
                viewModel.primaryEvent.postValue(Event(GenericDialogErrorEvent()))
            },
            onSuccess = { domainGooglePay ->
                viewModel.changePaymentMethod(domainGooglePay)
            })
    }
}
