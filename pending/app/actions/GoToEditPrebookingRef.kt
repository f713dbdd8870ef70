package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import zz.FunctionReferenceImpl

class GoToEditPrebookingRef(coordinator: PlaceBookingCoordinatorImpl) :
    FunctionReferenceImpl(0, coordinator, BookingFlowView::class.java, "goToEditPrebooking", "goToEditPrebooking()V"),
    () -> Unit {
    override fun invoke() {
        val receiver = this.receiver as BookingFlowView
        receiver.goToEditPrebooking()
    }
}
