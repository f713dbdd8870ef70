/*
 * Takes a PlaceBookingCoordinatorImpl and presents it as a two-argument function that passes two
 * nullable Strings to goToPaymentAuthorization on BookingFlowView.
 */
package app.navigation7

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView

@Suppress("KotlinFunctionalInterfaceConversion")
class GoToPaymentAuthorizationReferenceBooking(
    receiver: PlaceBookingCoordinatorImpl,
) : zz.i_2(
    2,
    receiver,
    BookingFlowView::class.java,
    "goToPaymentAuthorization",
    "goToPaymentAuthorization(Ljava/lang/String;Ljava/lang/String;)V",
),
    kotlin.jvm.functions.Function2<String?, String?, Unit> {
    /**
     * p1 and p2 are passed in the same order and may be null.
     */
    override fun invoke(
        p1: String?,
        p2: String?,
    ): Unit = (w as BookingFlowView).goToPaymentAuthorization(p1, p2)
}
