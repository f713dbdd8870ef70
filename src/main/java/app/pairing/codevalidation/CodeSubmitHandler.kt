/*
 * Submits a pairing code: it posts the code to the view model, records the selection event, clears
 * the error, marks verifying and emits a loader event, then runs ValidatePairingInfoCoroutine on
 * Dispatchers.IO in viewModelScope.
 */
package app.pairing.codevalidation

import analytics.PairingCodeValidationSelected
import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.base.PairPayCodeLoaderInput
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util2.Event

class CodeSubmitHandler(private val viewModel: PairingCodeValidationViewModel) : (String) -> Unit {
    override fun invoke(code: String) {
        viewModel.pairingCodeInput.postValue(code)
        viewModel.trackAsync(viewModel.messageDisplayer, PairingCodeValidationSelected)
        viewModel.errorMessage.postValue(null)
        viewModel.isVerifying.postValue(true)
        viewModel.loaderEvent.postValue(Event(PairPayCodeLoaderInput))

        // ValidationErrorHandler runs once the job ends, whether it completed, failed or was
        // cancelled.
        viewModel.viewModelScope
            .launch(Dispatchers.IO) { ValidatePairingInfoCoroutine(viewModel).run() }
            .invokeOnCompletion(ValidationErrorHandler(viewModel))
    }
}
