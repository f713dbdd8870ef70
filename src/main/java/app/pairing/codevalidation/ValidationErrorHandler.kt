/*
 * Clears isVerifying whenever invoked, whatever Throwable it receives, including null.
 */
package app.pairing.codevalidation

internal class ValidationErrorHandler(private val viewModel: PairingCodeValidationViewModel) : (Throwable?) -> Unit {
    override fun invoke(th: Throwable?) {
        viewModel.isVerifying.postValue(false)
    }
}
