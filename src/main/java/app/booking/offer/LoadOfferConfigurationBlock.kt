package app.booking.offer

import kotlinx.coroutines.CoroutineScope

class LoadOfferConfigurationBlock(private val viewModel: OfferViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchConfig()
        viewModel.fetchDate()
        viewModel.fetchCoupon()
        viewModel.fetchAlraVel()
    }
}
