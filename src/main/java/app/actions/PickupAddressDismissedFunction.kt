/*
 * When the pickup address is dismissed, shows the booking-saved state on the booking flow view.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView

class PickupAddressDismissedFunction(
    private val receiver: PlaceBookingCoordinatorImpl
) : Function0<Unit> {
    override fun invoke() {
        (receiver as BookingFlowView).showBookingSaved()
    }
}
