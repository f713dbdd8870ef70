/*
 * Calls openPassengers on PlaceBookingCoordinatorImpl, aliased BookingFlowNavigator, each time
 * this suspend no-argument function is invoked.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl as BookingFlowNavigator

/** Method reference suspend () -> Unit */
class StoreRatingPromptRef(private val receiver: BookingFlowNavigator) : suspend () -> Unit {
    override suspend operator fun invoke() {
        receiver.openPassengers()
    }
}
