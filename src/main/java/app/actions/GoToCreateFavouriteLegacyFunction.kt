/*
 * Callback that hands a CreateFavourite action to ScheduleView.handleEvent on the delivery
 * coordinator rather than a dedicated navigation method.
 */
package app.actions

import app.events.Action.CreateFavourite
import app.navigation.PlaceDeliveryCoordinatorImpl as PlaceDeliveryCoordinator
import app.navigation2.ScheduleView

private class GoToCreateFavouriteLegacyFunction(
    private val receiver: PlaceDeliveryCoordinator
) : Function1<CreateFavourite, Unit> {
    override fun invoke(p1: CreateFavourite) {
        (receiver as ScheduleView).handleEvent(p1)
    }
}
