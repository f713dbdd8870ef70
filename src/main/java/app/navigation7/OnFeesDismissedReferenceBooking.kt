/*
 * Wraps goBack of a booking coordinator, typed as BookingFlowView, as a no-argument function that
 * calls goBack when invoked.
 */
package app.navigation7

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView

@Suppress("KotlinFunctionalInterfaceConversion")
class OnFeesDismissedReferenceBooking(
    receiver: PlaceBookingCoordinatorImpl,
) : zz.i_2(
    0,
    receiver,
    BookingFlowView::class.java,
    "goBack",
    "goBack()V",
),
    Function0<Unit> {
    override fun invoke(): Unit = (w as BookingFlowView).goBack()
}
