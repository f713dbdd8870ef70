/*
 * Each call discards its argument and posts viewModel.isIdle() to liveData with postValue, not
 * with a direct setValue.
 */
package app.pairing.codevalidation

import androidx.lifecycle.MediatorLiveData

private class ValidationBooleanOnePoster(
    private val liveData: MediatorLiveData<Boolean>,
    private val viewModel: PairingCodeValidationViewModel,
) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        liveData.postValue(viewModel.isIdle())
    }
}
