package app.actions

import com.belronex.core.domain.model.payment.DomainCard
import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import zz.FunctionReferenceImpl

class GoToCreditCardActionsRef(coordinator: PlaceBookingCoordinatorImpl) :
    FunctionReferenceImpl(1, coordinator, BookingFlowView::class.java, "goToCreditCardActions", "goToCreditCardActions(Lcom/belronex/core/domain/model/payment/DomainCard;)V"),
    (DomainCard) -> Unit {
    override fun invoke(card: DomainCard) {
        val receiver = this.receiver as BookingFlowView
        receiver.goToCreditCardActions(card)
    }
}
