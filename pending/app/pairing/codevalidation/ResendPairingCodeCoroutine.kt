package app.pairing.codevalidation

import app.analytics.events.PairPayResendCodeFailedEvent
import app.analytics.events.PairPayResendCodeSucceededEvent
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.PairingServiceErrorEvent
import app.pairing.result.PairingCodeResendResult
import app.util2.Event
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent

internal class ResendPairingCodeCoroutine(private val viewModel: PairingCodeValidationViewModel) {
    suspend fun run() {
        when (val resendCodeResult = viewModel.pairingRepository.resendPairingCode(viewModel.pairingCode)) {
            is PairingCodeResendResult.Success -> {
                viewModel.messageDisplayer.trackAnalyticsEvent(PairPayResendCodeSucceededEvent)
            }
            is PairingCodeResendResult.TooManyAttempts -> {
                viewModel.messageDisplayer.trackAnalyticsEvent(PairPayResendCodeFailedEvent)
                viewModel.dismissRequested = true
            }
            is PairingCodeResendResult.ServiceError -> {
                viewModel.messageDisplayer.trackAnalyticsEvent(PairPayResendCodeFailedEvent)
                viewModel.getPrimaryEvent().postValue(Event(PairingServiceErrorEvent(viewModel.onRetry)))
            }
            is PairingCodeResendResult.GenericError -> {
                viewModel.messageDisplayer.trackAnalyticsEvent(PairPayResendCodeFailedEvent)
                viewModel.getPrimaryEvent().postValue(Event(GenericDialogErrorEvent(null, 3)))
            }
            else -> {
            }
        }
    }
}
