/*
 * Turns intentData into a payment method through bookingTracker.createPaymentMethod. On success it
 * stores that method as the current selection and then requests the delivery. On error it posts a
 * GenericDialogErrorEvent.
 */
package app.delivery2

import app.dialogs.GenericDialogErrorEvent
import result.Outcome
import app.util2.Event
import com.belronex.core.domain.model.payment.PaymentMethod2 as PaymentMethod
import kotlinx.coroutines.CoroutineScope

class RequestGooglePayPaymentCoroutine(
    private val viewModel: DeliveryOrderViewModel,
    private val intentData: String
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(
        scope: CoroutineScope)
    {
        val outcome = viewModel.bookingTracker.createPaymentMethod(intentData)
        if(outcome is Outcome.SuccessOutcome)
        {
            // outcome.data is cast to PaymentMethod, the alias for PaymentMethod2, so data of any
            // other type throws ClassCastException here.
            viewModel.paymentInfoLoader.setCurrentSelectedPaymentMethod(outcome.data as PaymentMethod)
            viewModel.requestDelivery()
        }
        else if(outcome is Outcome.ErrorOutcome)
        {
            viewModel.primaryEvent.postValue(Event(
                GenericDialogErrorEvent()))
        }
    }
}
