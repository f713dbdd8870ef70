/*
 * Takes a PlaceBookingCoordinatorImpl and presents it as a no-argument Function0 whose invoke
 * calls goToCaltaRix() on w cast to BookingFlowView.
 */
package app.navigation7

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView

@Suppress("KotlinFunctionalInterfaceConversion")
class GoToCaltaRixReferenceBooking(
    receiver: PlaceBookingCoordinatorImpl,
) : zz.i_2(
    0,
    receiver,
    BookingFlowView::class.java,
    "goToCaltaRix",
    "goToCaltaRix()V",
),
    Function0<Unit> {
    override fun invoke(): Unit = (w as BookingFlowView).goToCaltaRix()
}
