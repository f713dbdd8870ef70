/*
 * Hides the error dialog by posting null, then calls the view model's onFinish.
 */
package app.pairing.finalization

class ClearPaymentErrorAction(
    private val viewModel: PairingFinalizationViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.errorDialog.postValue(null)
        viewModel.onFinish()
    }
}
