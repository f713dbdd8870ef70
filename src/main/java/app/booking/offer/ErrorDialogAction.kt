/*
 * Posts the book button state with isLoading cleared and its other fields kept. If there is no
 * current value, null is posted.
 */
package app.booking.offer

class ErrorDialogAction(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.bookButtonLiveData.postValue(viewModel.bookButtonLiveData.value?.copy(isLoading = false))
    }
}
