/*
 * Click callback for booking later that records the prebook-selected analytics event and then
 * navigates to date selection.
 */
package app.booking.offer

import app.analytics.events.PrebookSelectedEvent
import com.belronex.passengerapp.presentation.base.trackAsync

class OnBookLaterClickRef(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.trackAsync(viewModel.resourceManager, PrebookSelectedEvent)
        viewModel.goToDateSelection()
    }
}
