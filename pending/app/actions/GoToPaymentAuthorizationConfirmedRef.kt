package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import zz.AdaptedFunctionReference

class GoToPaymentAuthorizationConfirmedRef(coordinator: PlaceBookingCoordinatorImpl) :
    AdaptedFunctionReference(1, coordinator, BookingFlowView::class.java, "goToPaymentAuthorizationConfirmed", "goToPaymentAuthorizationConfirmed()V", 4),
    suspend () -> Unit {
    override suspend fun invoke() {
        val receiver = this.receiver as BookingFlowView
        receiver.goToPaymentAuthorizationConfirmed()
    }
}
