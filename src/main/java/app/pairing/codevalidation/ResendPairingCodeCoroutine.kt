/*
 * Asks the resend use case to resend pairingCode and maps the result to analytics events and view
 * model updates. Error results post a dialog event.
 */
package app.pairing.codevalidation

import app.analytics.events.PairPayResendCodeFailedEvent
import app.analytics.events.PairPayResendCodeSucceededEvent
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.PairingServiceErrorEvent
import app.pairing.result.PairingCodeResult
import app.util2.Event
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent

internal class ResendPairingCodeCoroutine(private val viewModel: PairingCodeValidationViewModel) {
    suspend fun run() {
        when (val resendCodeResult = viewModel.pairingRepository.resendPairingCode(viewModel.pairingCode)) {
            is PairingCodeResult.InProgress -> {
                // Records the succeeded event only; no state changes.
                trackAnalyticsEvent(viewModel.messageDisplayer, PairPayResendCodeSucceededEvent)
            }
            is PairingCodeResult.Resent -> {
                trackAnalyticsEvent(viewModel.messageDisplayer, PairPayResendCodeFailedEvent)
                // Makes ResendErrorHandler skip the 30 s re-enable timer.
                viewModel.dismissRequested = true
            }
            is PairingCodeResult.Rejected -> {
                trackAnalyticsEvent(viewModel.messageDisplayer, PairPayResendCodeFailedEvent)
                // The service error dialog gets onRetry as its retry action.
                viewModel.primaryEvent.postValue(Event(PairingServiceErrorEvent(viewModel.onRetry)))
            }
            is PairingCodeResult.Failed -> {
                trackAnalyticsEvent(viewModel.messageDisplayer, PairPayResendCodeFailedEvent)
                viewModel.primaryEvent.postValue(Event(GenericDialogErrorEvent()))
            }
            else -> {
            }
        }
    }
}
