package app.booking.offer

import kotlinx.coroutines.CoroutineScope

class InitialLoadBlock(private val viewModel: OfferViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.currencyCode = viewModel.configUseCase.getCurrencyCode()
        // the current offer is the booking's, else one of the fleets' offers: the fleets come first
        viewModel.fetchFleets(true)
        viewModel.fetchCurrentOffer()
        viewModel.fetchPaymentMethod()
        viewModel.updateSelection()
        viewModel.loadOfferConfiguration()
    }
}
