package app.pairing.codevalidation

import androidx.lifecycle.MediatorLiveData
import app.ui.ResendState

/**
 * Ignores the Boolean it receives and posts viewModel.resolveResendState() to liveData through
 * postValue, so the state is recomputed on each call.
 */
private class ValidationStatePoster(
    private val liveData: MediatorLiveData<ResendState>,
    private val viewModel: PairingCodeValidationViewModel,
) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        liveData.postValue(viewModel.resolveResendState())
    }

}
