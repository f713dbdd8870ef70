/*
 * Wraps a bound PlaceBookingCoordinatorImpl as a parameterless suspend function object. Its arity
 * is declared as one because the descriptor counts the continuation as an argument.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import zz.i_2

/** Reference for: PlaceBookingCoordinatorImpl::dismissAddressFromOffer */
class DismissAddressFromOfferRef(boundReceiver: PlaceBookingCoordinatorImpl) :
    i_2(
        1,
        boundReceiver,
        BookingFlowView::class.java,
        "dismissAddressFromOffer",
        "dismissAddressFromOffer(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
    ),
    suspend () -> Any? {
    /**
     * The result is whatever showDismissed returns on the object cast to BookingFlowView, and this
     * suspends only as far as that call does.
     */
    override suspend fun invoke(): Any? =
        (this.w as BookingFlowView).showDismissed()
}
