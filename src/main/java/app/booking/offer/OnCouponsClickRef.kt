/*
 * Click callback that tracks the add-promo-code event under its local alias and then opens the
 * coupons screen.
 */
package app.booking.offer

import app.analytics.events.AddPromoCodeSelectedEvent as PromoCodeButtonSelected
import com.belronex.passengerapp.presentation.base.trackAsync

class OnCouponsClickRef(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.trackAsync(viewModel.resourceManager, PromoCodeButtonSelected)
        viewModel.goToCoupons()
    }
}
