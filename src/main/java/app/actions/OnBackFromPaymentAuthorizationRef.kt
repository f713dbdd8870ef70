/*
 * Exposes onBackFromPaymentAuthorizationPressed as a suspend () -> Any?: each invoke casts the
 * receiver to BookingFlowView, calls the method and passes its result straight back to the caller.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import zz.FunctionReferenceImpl
import zz.receiver

class OnBackFromPaymentAuthorizationRef(coordinator: PlaceBookingCoordinatorImpl) :
    FunctionReferenceImpl(1, coordinator, BookingFlowView::class.java, "onBackFromPaymentAuthorizationPressed", "onBackFromPaymentAuthorizationPressed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"),
    suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val receiver = this.receiver as BookingFlowView
        return receiver.onBackFromPaymentAuthorizationPressed()
    }
}
