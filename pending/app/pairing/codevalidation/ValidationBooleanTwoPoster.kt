/*
 * Posts viewModel.isIdle() through postValue on each invocation, whatever Boolean value it was
 * given.
 */
package app.pairing.codevalidation

import androidx.lifecycle.MediatorLiveData

private class ValidationBooleanTwoPoster(
    private val liveData: MediatorLiveData<Boolean>,
    private val viewModel: PairingCodeValidationViewModel,
) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        liveData.postValue(viewModel.isIdle())
    }

}
