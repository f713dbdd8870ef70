/*
 * Calls goBack on the aliased PlaceBookingCoordinatorImpl each time this no-argument Function0 is
 * invoked.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl as BookingFlowNavigator

/** Method reference () -> Unit */
class OfferListDismissedRef(private val receiver: BookingFlowNavigator) : Function0<Unit> {
    override operator fun invoke() {
        receiver.goBack()
    }
}
