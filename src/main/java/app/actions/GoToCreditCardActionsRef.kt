/*
 * Passes a DomainCard on as a one-argument callback: invoke casts w to BookingFlowView and
 * forwards the card unchanged to goToCreditCardActions, returning Unit.
 */
package app.actions

import com.belronex.core.domain.model.payment.DomainCard
import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView

class GoToCreditCardActionsRef(coordinator: PlaceBookingCoordinatorImpl) :
    zz.i_2(1, coordinator, BookingFlowView::class.java, "goToCreditCardActions", "goToCreditCardActions(Lcom/belronex/core/domain/model/payment/DomainCard;)V"),
    (DomainCard) -> Unit {
    override fun invoke(card: DomainCard) {
        val receiver = this.w as BookingFlowView
        receiver.goToCreditCardActions(card)
    }
}
