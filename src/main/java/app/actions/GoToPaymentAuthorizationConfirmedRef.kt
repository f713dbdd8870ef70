/*
 * Suspending no-argument callback that casts w to BookingFlowView and calls
 * goToPaymentAuthorizationConfirmed, completing with Unit once that call returns.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView

class GoToPaymentAuthorizationConfirmedRef(coordinator: PlaceBookingCoordinatorImpl) :
    zz.i_2(1, coordinator, BookingFlowView::class.java, "goToPaymentAuthorizationConfirmed", "goToPaymentAuthorizationConfirmed()V", 4),
    suspend () -> Unit {
    override suspend fun invoke() {
        val receiver = this.w as BookingFlowView
        receiver.goToPaymentAuthorizationConfirmed()
    }
}
