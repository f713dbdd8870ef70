package app.prebooking

/** Ends the save button's loading once the card authorization's answer is handled. */
class ConfirmPaymentCompletionHandler(private val viewModel: EditPrebookingViewModel) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        viewModel.saveButtonState.postValue(viewModel.saveButtonState.value?.copy(isLoading = false))
    }
}
