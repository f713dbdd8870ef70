package app.booking.offer

internal class DismissNetworkingBannerRef(private val viewModel: OfferViewModelImpl) :
    () -> Unit {
    override operator fun invoke() {
        viewModel.partnerNoticeShown = true
        viewModel.updateBanner()
    }

}
