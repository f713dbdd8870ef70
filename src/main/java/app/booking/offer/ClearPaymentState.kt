/*
 * Resets booking state on the view model: forced booking off, duplicate booking dialog cleared,
 * book button loading stopped, then a dismiss request.
 */
package app.booking.offer

class ClearPaymentState(
    private val viewModel: OfferViewModelImpl
) : Function0<Unit> {
    override fun invoke() {
        with(viewModel) {
            forceBooking = false
            duplicateBookingDialogLiveData.postValue(null)
            bookButtonLiveData.postValue(
                bookButtonLiveData.value?.copy(
                    isLoading = false
                )
            )
            requestDismiss()
        }
    }
}
