package app.pairing.codevalidation

import app.analytics.events.PairPayCodeValidationFailed
import app.analytics.events.PairPayCodeValidationSucceeded
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.PairingServiceErrorEvent
import app.dialogs.PairingTooManyAttemptsErrorEvent
import app.pairing.result.PairingInfoValidationResult
import app.ui.decor.getAppString
import app.util2.Event
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.EmptyLoaderInput
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent
import fieldmodel.InlineErrorViewModel

internal class ValidatePairingInfoCoroutine(private val viewModel: PairingCodeValidationViewModel) {
    suspend fun run() {
        val verificationResult = viewModel.pairingInfoValidator.validatePairingInfo(
            viewModel.pairingCodeInput.value, viewModel.pairingCode
        )
        viewModel.loaderEvent.postValue(Event(EmptyLoaderInput))
        when (verificationResult) {
            is PairingInfoValidationResult.Success -> {
                viewModel.messageDisplayer.trackAnalyticsEvent(PairPayCodeValidationSucceeded)
                viewModel.dismissAfterDelay()
            }
            is PairingInfoValidationResult.InvalidCode -> {
                viewModel.messageDisplayer.trackAnalyticsEvent(PairPayCodeValidationFailed)
                viewModel.errorMessage.postValue(InlineErrorViewModel(viewModel.getAppString(R.string.pair_pay_code_attempt_error)))
            }
            is PairingInfoValidationResult.TooManyAttempts -> {
                viewModel.getPrimaryEvent().postValue(Event(PairingTooManyAttemptsErrorEvent(viewModel.onRetry)))
            }
            is PairingInfoValidationResult.ServiceError -> {
                viewModel.getPrimaryEvent().postValue(Event(PairingServiceErrorEvent(viewModel.onRetry)))
            }
            is PairingInfoValidationResult.GenericError -> {
                viewModel.getPrimaryEvent().postValue(Event(GenericDialogErrorEvent(null, 3)))
            }
        }
    }
}
