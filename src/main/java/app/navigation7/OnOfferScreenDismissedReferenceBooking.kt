/*
 * Takes a PlaceBookingCoordinatorImpl and presents it as a Function1 over Continuation that runs
 * onOfferScreenDismissed() on BookingFlowView inside a suspend lambda.
 */
package app.navigation7

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("KotlinFunctionalInterfaceConversion")
class OnOfferScreenDismissedReferenceBooking(
    receiver: PlaceBookingCoordinatorImpl,
) : zz.i_2(
    1,
    receiver,
    BookingFlowView::class.java,
    "onOfferScreenDismissed",
    "onOfferScreenDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
),
    Function1<Continuation<Unit>, Any?> {
    /**
     * The trailing Unit makes the lambda yield Unit. The lambda starts on the calling thread, and
     * p1 is resumed later if it suspends.
     */
    override fun invoke(
        p1: Continuation<Unit>,
    ): Any? = suspend { (w as BookingFlowView).onOfferScreenDismissed(); Unit }.startCoroutineUninterceptedOrReturn(p1)
}
