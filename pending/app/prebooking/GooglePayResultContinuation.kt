/*
 * Converts a Google Pay nonce into a payment method, which is applied on success; a failure posts
 * a generic error dialog event.
 */
package app.prebooking

import app.dialogs.GenericDialogErrorEvent
import app.util2.Event

internal suspend fun googlePayResultContinuation(viewModel: EditPrebookingViewModel, nonce: String) {
    viewModel.googlePayUseCase.createGooglePayPaymentMethod(
        nonce = nonce,
        onError = { viewModel.primaryEvent.postValue(Event(GenericDialogErrorEvent())) },
        onSuccess = { domainGooglePay -> viewModel.onPaymentMethodChange(domainGooglePay) }
    )
}
