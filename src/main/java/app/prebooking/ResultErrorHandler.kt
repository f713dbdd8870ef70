package app.prebooking

/** Clears the loading state of the save button. */
internal class ResultErrorHandler(
    private val viewModel: EditPrebookingViewModel,
) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        viewModel.saveButtonState.postValue(
            viewModel.saveButtonState.value?.copy(isLoading = false),
        )
    }
}
