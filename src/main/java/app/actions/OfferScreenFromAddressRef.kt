/*
 * Suspending no-argument callback that awaits BookingFlowView.openPickup on w and returns whatever
 * it produces as Any? to the calling coroutine.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import zz.i_2

class OfferScreenFromAddressRef(
    receiver: PlaceBookingCoordinatorImpl,
) : i_2(1, receiver, BookingFlowView::class.java, "goToOfferScreenFromAddress", "goToOfferScreenFromAddress(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"),
    suspend () -> Any? {
    override suspend fun invoke(): Any? = (w as BookingFlowView).openPickup()
}
