package app.booking.offer

internal class ClearOfferStateAction(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.isForcedBooking = true
        viewModel.duplicateBookingLive.postValue(null)
        viewModel.sendBookingRequest()

    }

}
