/*
 * Suspending callback that reports a confirmed booking to the place-booking coordinator through
 * its BookingFlowView interface.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView

class BookingConfirmedFunction(
    private val receiver: PlaceBookingCoordinatorImpl
) : suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as BookingFlowView).onBookingConfirmed()
    }
}
