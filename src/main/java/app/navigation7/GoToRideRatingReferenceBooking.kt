/*
 * Takes a PlaceBookingCoordinatorImpl and presents it as a Function1 over a nullable String.
 */
package app.navigation7

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView

@Suppress("KotlinFunctionalInterfaceConversion")
class GoToRideRatingReferenceBooking(
    receiver: PlaceBookingCoordinatorImpl,
) : zz.i_2(
    1,
    receiver,
    BookingFlowView::class.java,
    "goToRideRating",
    "goToRideRating(Ljava/lang/String;)V",
),
    Function1<String?, Unit> {
    /**
     * Passes p1, possibly null, to goToRideRating on BookingFlowView.
     */
    override fun invoke(
        p1: String?,
    ): Unit = (w as BookingFlowView).goToRideRating(p1)
}
