/*
 * Callback that shows the empty state on the booking flow view once coupons are dismissed.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView

class CouponsDismissedFunction(
    private val receiver: PlaceBookingCoordinatorImpl
) : Function0<Unit> {
    override fun invoke() {
        (receiver as BookingFlowView).showEmptyState()
    }
}
