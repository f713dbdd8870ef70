/*
 * Binds a PlaceBookingCoordinatorImpl into a parameterless suspend callback that runs when the
 * booking confirmation is dismissed.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView

/** Reference for: PlaceBookingCoordinatorImpl::onBookingConfirmationDismissed (the confirmation closes back to the pickup sheet) */
class OnBookingConfirmationDismissedRef(boundReceiver: PlaceBookingCoordinatorImpl) :
    zz.i_2(
        1,
        boundReceiver,
        BookingFlowView::class.java,
        "onBookingConfirmationDismissed",
        "onBookingConfirmationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
    ),
    suspend () -> Unit {
    /**
     * Casts to PlaceBookingCoordinatorImpl itself, suspends for as long as goBackToPickup does and
     * returns its Unit result.
     */
    override suspend fun invoke() = (w as PlaceBookingCoordinatorImpl).goBackToPickup()
}
