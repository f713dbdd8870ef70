/*
 * Suspend block that reloads the payment method and then the offers, and only after both picks the
 * first offer if none is selected; its scope argument is unused.
 */
package app.booking.offer

import kotlinx.coroutines.CoroutineScope

class PaymentMethodSelectedBlock(
    private val viewModel: OfferViewModelImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadPaymentMethod()
        viewModel.loadOffers(true)
        // No offer chosen yet, so pick one
        if (viewModel.selectedDomainOffer?.id == null) {
            viewModel.selectFirstOffer()
        }
    }
}
