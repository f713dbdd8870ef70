package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import zz.FunctionReferenceImpl

class GoToAddCreditCardRef(coordinator: PlaceBookingCoordinatorImpl) :
    FunctionReferenceImpl(0, coordinator, BookingFlowView::class.java, "goToAddCreditCard", "goToAddCreditCard()V"),
    () -> Unit {
    override fun invoke() {
        val receiver = this.receiver as BookingFlowView
        receiver.goToAddCreditCard()
    }
}
