/*
 * Built from a PlaceBookingCoordinatorImpl, this () -> Unit casts w to BookingFlowView on each
 * invoke and calls showProgress on it.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView

class GoToAddCreditCardRef(coordinator: PlaceBookingCoordinatorImpl) :
    zz.i_2(0, coordinator, BookingFlowView::class.java, "goToAddCreditCard", "goToAddCreditCard()V"),
    () -> Unit {
    override fun invoke() {
        val receiver = this.w as BookingFlowView
        receiver.showProgress()
    }
}
