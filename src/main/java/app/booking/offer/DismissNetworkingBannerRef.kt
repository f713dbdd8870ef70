/*
 * Marks the partner message as dismissed, then asks the view model to update the banner.
 */
package app.booking.offer

internal class DismissNetworkingBannerRef(private val viewModel: OfferViewModelImpl) :
    () -> Unit {
    override operator fun invoke() {
        viewModel.partnerMessageDismissed = true
        viewModel.updateBanner()
    }

}
