package app.pairing.codevalidation

import androidx.lifecycle.MediatorLiveData
import app.ui.ResendState

/**
 * Each call posts a freshly resolved ResendState with postValue. If several posts happen before
 * the main thread runs, only the last one is kept.
 */
private class ValidationStatePosterTwo(
    private val liveData: MediatorLiveData<ResendState>,
    private val viewModel: PairingCodeValidationViewModel,
) : Function1<Boolean, Unit> {

    override fun invoke(result: Boolean) {
        liveData.postValue(viewModel.resolveResendState())

    }

}
