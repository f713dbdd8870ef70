/*
 * Loads fares for one offer in two coroutines: one applies the coupon's id and, only when a coupon
 * is applied, one uses no coupon. Their results are stored as fare and previousFare in the view
 * model's offerFares entry. Each success refreshes the offer items and tracks a fare-viewed event,
 * and errors change nothing.
 */
package app.booking.offer

import com.belronex.passengerapp.presentation.base.trackAsync
import domain.DomainOffer
import result.Outcome
import app.analytics.events.FareViewedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OfferFetchFareJob(private val viewModel: OfferViewModelImpl, private val offerKey: DomainOffer) {
	fun invokeSuspend(scope: CoroutineScope) {
		val vm = viewModel
		// couponIds is null when no coupon is applied, and orEmpty then sends an empty list.
		val couponIds = vm.appliedCoupon?.let { listOf(it.id) }
		val offer = offerKey
		scope.launch { fetchFare(offer, vm, couponIds) }
		// Both launches run independently, so fare and previousFare can arrive in either order.
		scope.launch { fetchDiscountedFare(offer, vm, couponIds) }
	}

	private suspend fun fetchFare(offer: DomainOffer, vm: OfferViewModelImpl, couponIds: List<String>?) {
		when (val r = vm.cardUseCase.fetchFare(offer, couponIds.orEmpty())) {
			is Outcome.SuccessOutcome -> {
				// If offerFares has no entry for this offer, the result is dropped, but items
				// still refresh and the event is tracked.
				vm.offerFares[offer]?.fare = r.data
				vm.updateOfferItems()
				vm.trackAsync(vm.resourceManager, FareViewedEvent)
			}
			is Outcome.ErrorOutcome -> {}
		}
	}

	// Without a coupon there is no discount, so the fare without coupon is only needed when one is applied
	private suspend fun fetchDiscountedFare(offer: DomainOffer, vm: OfferViewModelImpl, couponIds: List<String>?) {
		if (couponIds == null || couponIds.isEmpty()) return
		when (val r = vm.cardUseCase.fetchFare(offer, emptyList())) {
			is Outcome.SuccessOutcome -> {
				vm.offerFares[offer]?.previousFare = r.data
				vm.updateOfferItems()
				vm.trackAsync(vm.resourceManager, FareViewedEvent)
			}
			is Outcome.ErrorOutcome -> {}
		}
	}
}
