package app.pairing.codevalidation

import androidx.lifecycle.MediatorLiveData
import app.ui.ResendState

/**
 * Same as the Boolean posters, but triggered by a String: the text is ignored and
 * resolveResendState() is posted to liveData.
 */
private class ValidationStringStatePoster(
    private val liveData: MediatorLiveData<ResendState>,
    private val viewModel: PairingCodeValidationViewModel,
) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        liveData.postValue(viewModel.resolveResendState())
    }

}
