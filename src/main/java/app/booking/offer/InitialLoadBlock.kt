/*
 * Sets the view model's currency code from the config use case first, then loads the offer
 * configuration, in that order.
 */
package app.booking.offer

import kotlinx.coroutines.CoroutineScope

class InitialLoadBlock(private val viewModel: OfferViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.currencyCode = viewModel.configUseCase.getCurrencyCode()
        viewModel.loadOfferConfiguration()
    }
}
