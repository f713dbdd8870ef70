/*
 * Wraps the coordinator's goToCoupons as a no-argument function value, so a caller holding only a
 * function can reach the coupons screen.
 */
package app.navigation7

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView

class GoToCouponsAdapter(
    coordinator: PlaceBookingCoordinatorImpl
) : FunctionAdapter<BookingFlowView>(
    coordinator, BookingFlowView::class,
    "goToCoupons", "goToCoupons()V"
),
    Function0<Unit> {
    override fun invoke() {
        return receiver.goToCoupons()
    }
}
