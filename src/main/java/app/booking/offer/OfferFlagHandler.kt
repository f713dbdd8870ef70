/*
 * A Boolean callback that ignores its value and makes the view model update its promo option.
 */
package app.booking.offer

class OfferFlagHandler(private val viewModel: OfferViewModelImpl) : (Boolean) -> Unit {
	override fun invoke(value: Boolean) {
		viewModel.updatePromoOption()
	}
}
