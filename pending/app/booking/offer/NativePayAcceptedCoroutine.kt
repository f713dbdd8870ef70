/*
 * Handles acceptance of the Google Pay prompt by validating a fresh GooglePayMethod. A Loading
 * outcome makes it the selected method and posts a rebuilt payment summary, while an ErrorResult
 * only records a failure event.
 */
package app.booking.offer

import app.analytics.events.GooglePayEnabledFailedEvent
import app.analytics.events.GooglePayEnabledSelectedEvent
import app.analytics.events.GooglePayEnabledSucceededEvent
import app.payment.googlepay.GooglePayMethod
import com.belronex.passengerapp.presentation.base.trackAsync
import result.Result

internal suspend fun OfferViewModelImpl.nativePayAcceptedCoroutine() {
    trackAsync(analytics, GooglePayEnabledSelectedEvent)
    val paymentMethod = GooglePayMethod()
    when (val state = validatePaymentUseCase.validate(paymentMethod)) {
        is Result.Loading -> {
            // The selection is stored before buildPaymentSummary runs, and the success event is
            // tracked only after the summary is posted.
            selectedPaymentMethod = GooglePayMethod()
            val liveData = buildPaymentSummary()
            paymentSummaryLive.postValue(liveData)

            trackAsync(analytics, GooglePayEnabledSucceededEvent)
        }

        is Result.ErrorResult -> {
            trackAsync(analytics, GooglePayEnabledFailedEvent)
        }
    }

}
