package app.tip3

import app.dialogs.GenericDialogErrorEvent
import app.util2.Event
import com.belronex.core.domain.model.payment.GooglePayMethod
import result.Outcome

/**
 * Creates a Google Pay payment method from the given intent data and submits
 * the payment with it, or posts a generic error dialog event on failure.
 */
internal suspend fun TipViewModel.requestGooglePayPaymentMethodFromIntent(
    intent: String,
): Unit {
	val gPayRepoResult = bookingRepository3.createPaymentMethod(intent)

	when (gPayRepoResult) {
		is Outcome.SuccessOutcome -> {

			val method = gPayRepoResult.data as GooglePayMethod
			submitPayment(method)

		}
		is Outcome.ErrorOutcome -> {
			primaryEvent.postValue(
				Event(
					GenericDialogErrorEvent()
				)
			)
		}
	}



}
