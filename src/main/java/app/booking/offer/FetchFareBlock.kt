package app.booking.offer

import domain.DomainOffer
import kotlinx.coroutines.CoroutineScope
import result.Outcome

class FetchFareBlock(private val viewModel: OfferViewModelImpl, private val offer: DomainOffer) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val couponIds = viewModel.appliedCoupon?.let { listOf(it.id) } ?: emptyList()
        val result = viewModel.cardUseCase.fetchFare(offer, couponIds)
        if (result is Outcome.SuccessOutcome) {
            viewModel.offerFares[offer]?.fare = result.data
            viewModel.displayedFares[offer]?.fare = result.data
            viewModel.updateOfferItems()
        }
    }
}
