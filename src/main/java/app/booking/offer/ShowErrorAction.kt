/*
 * Tracks the coverage error viewed analytics event, passing the view model's resourceManager as
 * trackAsync's first argument.
 */
package app.booking.offer

import com.belronex.passengerapp.presentation.base.trackAsync
import app.analytics.events.CoverageNativeErrorViewedEvent as CoverageNativeErrorViewed

class ShowErrorAction(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override operator fun invoke() {
        viewModel.trackAsync(viewModel.resourceManager, CoverageNativeErrorViewed)
    }
}
