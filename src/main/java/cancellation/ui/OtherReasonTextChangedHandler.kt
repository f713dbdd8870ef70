/*
 * Handles each edit of the free text: it stores the text, copies it into the input model, then
 * posts the validator's verdict; start is ignored.
 */
package cancellation.ui

class OtherReasonTextChangedHandler(private val viewModel: BaseSubmitViewModel) : (String, Any?) -> Unit {
    override fun invoke(s: String, start: Any?) {
        viewModel.value = s
        viewModel.inputField.value = viewModel.inputField.value.copy(value = viewModel.value)
        viewModel.validity.postValue(viewModel.inputValidator.isValid(viewModel.value))
    }
}
