/*
 * Sends the booking again with forceBooking set, after clearing the duplicate-booking dialog.
 */
package app.booking.offer

internal class ClearOfferStateAction(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.forceBooking = true
        viewModel.duplicateBookingDialogLiveData.postValue(null)
        viewModel.sendBookingRequest()

    }

}
