/*
 * Waits half a second, builds a tip payment request from the view model's booking and tip fields,
 * and submits it through the payment use case. Each outcome is written into uiState on the main
 * dispatcher. An error is also passed to postPaymentError.
 */
package app.tip3

import app.tips.BookingTip
import tipping.ProcessTipRequest
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import result.Outcome

/**
 * Submits the chosen tip for the current booking after a short delay and
 * updates the UI state on the main dispatcher with the outcome.
 */
internal suspend fun TipViewModel.processTipPaymentCoroutine(): Unit {
    delay(500L)
    // A missing booking, booking id or payment method ends the call quietly, with no state change.
    val booking = booking ?: return
    val bookingId = booking.bookingId ?: return
    val paymentMethod = booking.paymentMethod ?: return

    // Only TIP_AMOUNT takes the amount of selectedTip, which is null when nothing is selected;
    // every other type uses tipAmount.
    val true_payment = when (currencyType) {
        DomainMonetaryAmount.AmountType.TIP_AMOUNT -> selectedTip?.amount
        DomainMonetaryAmount.AmountType.BASIC_AMOUNT -> tipAmount
	    else -> tipAmount
    }
	val money = BookingTip(DomainMonetaryAmount(currencyType,true_payment))
    val tipRequest = ProcessTipRequest(bookingId, money, paymentMethod)
    when (val result = paymentUseCase.processTipPayment(tipRequest)) {
	    is Outcome.SuccessOutcome -> {
		    if (result.data != null) {
			    withContext(Dispatchers.Main) {
				    // Repeats the read, copy and compareAndSet until it succeeds, so a concurrent
				    // change to uiState is not overwritten.
				    do {
					    val oldValue = uiState.value
					    val newValue = oldValue.copy(
						    tipState = OffersActionProvider.THANK_YOU
					    )
				    } while(!uiState.compareAndSet(oldValue, newValue))
			    }
		    } else {
			    withContext(Dispatchers.Main) {
				    do {
					    val oldValue = uiState.value
					    val newValue = oldValue.copy(
						    isLoadingCapturingTip = true
					    )
				    } while(!uiState.compareAndSet(oldValue, newValue))
			    }
		    }
	    }
	    is Outcome.ErrorOutcome -> {
		    postPaymentError(result.error)
		    withContext(Dispatchers.Main) {
			    do {
				    val oldValue = uiState.value
				    val newValue = oldValue.copy(
					    isLoadingCapturingTip = false
				    )
			    } while(!uiState.compareAndSet(oldValue, newValue))
		    }
	    }

    }

}
