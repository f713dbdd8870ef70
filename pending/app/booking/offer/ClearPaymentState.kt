package app.booking.offer

class ClearPaymentState(
    private val viewModel: OfferViewModelImpl
) : Function0<Unit> {
    override fun invoke() {
        with(viewModel) {
            isForcedBooking = false
            duplicateBookingLive.postValue(null)
            bookButtonLive.postValue(
                bookButtonLive.value?.copy(
                    isLoading = false
                )
            )
            requestDismiss()
        }
    }
}
