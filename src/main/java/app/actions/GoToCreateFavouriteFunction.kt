/*
 * Callback that opens favourite creation by passing the CreateFavourite action unchanged to the
 * coordinator as BookingFlowView.
 */
package app.actions

import app.events.Action.CreateFavourite
import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView

class GoToCreateFavouriteFunction(
    private val receiver: PlaceBookingCoordinatorImpl
) : Function1<CreateFavourite, Unit> {
    override fun invoke(p1: CreateFavourite) {
        (receiver as BookingFlowView).goToCreateFavourite(p1)
    }
}
