package app.booking.offer

import kotlinx.coroutines.CoroutineScope

// Runs each time the offer opens (clearBookingState, when the offer is dismissed, lets it run again for the next route)
class LoadOfferConfigurationBlock(private val viewModel: OfferViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // the current offer is the booking's, else one of the fleets' offers: the fleets come first
        viewModel.fetchFleets(true)
        viewModel.fetchCurrentOffer()
        viewModel.fetchPaymentMethod()
        viewModel.updateSelection()
        viewModel.fetchConfig()
        viewModel.fetchDate()
        viewModel.fetchCoupon()
        viewModel.fetchAlraVel()
    }
}
