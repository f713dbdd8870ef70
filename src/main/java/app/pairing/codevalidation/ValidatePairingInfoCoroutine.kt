/*
 * Validates the typed code against pairingCode through the use case, posts an empty loader event,
 * then branches on the result. Success records analytics and suspends through dismissAfterDelay. A
 * wrong code sets the inline error. Too many attempts, an unavailable service or failure each post
 * a dialog event; the first two carry onRetry.
 */
package app.pairing.codevalidation

import app.analytics.events.PairPayCodeValidationFailed
import app.analytics.events.PairPayCodeValidationSucceeded
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.PairingServiceErrorEvent
import app.dialogs.PairingTooManyAttemptsErrorEvent
import tg.PairingValidationResult
import app.ui.decor.getAppString
import app.util2.Event
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.EmptyLoaderInput
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent
import fieldmodel.InlineErrorViewModel

internal class ValidatePairingInfoCoroutine(private val viewModel: PairingCodeValidationViewModel) {
    suspend fun run() {
        val verificationResult = viewModel.pairingInfoValidator(
            viewModel.pairingCodeInput.value, viewModel.pairingCode
        )
        // Posted before the branch, so it goes out for every result, including Success before the
        // 1.5 s wait.
        viewModel.loaderEvent.postValue(Event(EmptyLoaderInput))
        when (verificationResult) {
            is PairingValidationResult.Success -> {
                trackAnalyticsEvent(viewModel.messageDisplayer, PairPayCodeValidationSucceeded)
                // This run stays suspended until onTimeout has been called.
                viewModel.dismissAfterDelay()
            }
            is PairingValidationResult.InvalidPairingCode -> {
                trackAnalyticsEvent(viewModel.messageDisplayer, PairPayCodeValidationFailed)
                // Only this branch shows an inline error under the field; the other failures post
                // dialogs.
                viewModel.errorMessage.postValue(InlineErrorViewModel(viewModel.getAppString(R.string.pair_pay_code_attempt_error)))
            }
            is PairingValidationResult.InvalidPairingIntent -> {
                // Too-many-attempts dialog; its retry action is onRetry.
                viewModel.primaryEvent.postValue(Event(PairingTooManyAttemptsErrorEvent(viewModel.onRetry)))
            }
            is PairingValidationResult.Unavailable -> {
                viewModel.primaryEvent.postValue(Event(PairingServiceErrorEvent(viewModel.onRetry)))
            }
            is PairingValidationResult.Failed -> {
                // Generic dialog without a retry callback.
                viewModel.primaryEvent.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }
}
