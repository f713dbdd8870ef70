package app.booking.offer

class OfferSelectionCompletionHandler(private val viewModel: OfferViewModelImpl) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        viewModel.updateBanner()
    }
}
