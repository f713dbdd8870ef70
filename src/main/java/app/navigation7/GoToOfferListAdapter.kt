/*
 * Wraps the coordinator's goToOfferList as a one-argument function value that takes a String and
 * returns Unit.
 */
package app.navigation7

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView

class GoToOfferListAdapter(
    coordinator: PlaceBookingCoordinatorImpl
) : FunctionAdapter<BookingFlowView>(
    coordinator, BookingFlowView::class,
    "goToOfferList", "goToOfferList(Ljava/lang/String;)V"
), Function1<String, Unit> {
    override fun invoke(p1: String) {
        return receiver.goToOfferList(p1)
    }
}
