/*
 * Callback that ignores its Boolean, reads viewModel.isResendAllowed() afresh and posts it to
 * liveData with postValue.
 */
package app.pairing.codevalidation

import androidx.lifecycle.MediatorLiveData

private class ValidationBooleanFivePoster(
    private val liveData: MediatorLiveData<Boolean>,
    private val viewModel: PairingCodeValidationViewModel,
) : Function1<Boolean, Unit> {

    override fun invoke(result: Boolean) {
        liveData.postValue(viewModel.isResendAllowed())

    }

}
