/*
 * Forwards each edited pairing code to the view model's pairingCodeInput.
 */
package app.pairing.codevalidation

class CodeInputHandler(private val viewModel: PairingCodeValidationViewModel) : (String) -> Unit {
    override fun invoke(code: String) {
        viewModel.pairingCodeInput.postValue(code)
    }
}
