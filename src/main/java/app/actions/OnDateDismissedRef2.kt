/*
 * No-argument callback built from a PlaceBookingCoordinatorImpl that casts w to BookingFlowView
 * and calls showDatePicker whenever it is invoked.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView

class OnDateDismissedRef2(coordinator: PlaceBookingCoordinatorImpl) :
    zz.i_2(0, coordinator, BookingFlowView::class.java, "onDateDismissed", "onDateDismissed()V"),
    () -> Unit {
    override fun invoke() {
        val receiver = this.w as BookingFlowView
        receiver.showDatePicker()
    }
}
