/*
 * Builds a suspend no-argument function whose zz.i_2 superclass receives the coordinator, the
 * BookingFlowView class, and a method name and signature string; invoke casts w to BookingFlowView
 * and returns that call's result typed as Any?, throwing ClassCastException if the cast fails.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView

/** Reference for: PlaceBookingCoordinatorImpl::onBackFromPaymentAuthorizationPressed, once the bank's refusal is dismissed. */
class PreAuthErrorBackRef(coordinator: PlaceBookingCoordinatorImpl) :
    zz.i_2(1, coordinator, BookingFlowView::class.java, "onBackFromPaymentAuthorizationPressed", "onBackFromPaymentAuthorizationPressed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"),
    suspend () -> Any? {
    override suspend fun invoke(): Any? = (w as BookingFlowView).onBackFromPaymentAuthorizationPressed()
}
