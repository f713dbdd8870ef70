/*
 * Builds a CreateFavourite callback bound to a PlaceDeliveryCoordinatorImpl and dispatched through
 * the ScheduleView interface.
 */
package app.actions

import app.navigation.PlaceDeliveryCoordinatorImpl as PlaceDeliveryCoordinator
import app.navigation2.ScheduleView
import app.events.Action as DomainNavigationParams
import zz.i_2

/** Reference for: PlaceDeliveryCoordinator::goToCreateFavourite */
class GoToCreateFavouriteViaNavRefL(
    boundReceiver: PlaceDeliveryCoordinator
) : i_2(
    1,
    boundReceiver,
    ScheduleView::class.java,
    "goToCreateFavourite",
    "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V"
),
    Function1<DomainNavigationParams.CreateFavourite, Unit> {
    /**
     * The action reaches ScheduleView.handleEvent as it is, with no filtering in between.
     */
    override fun invoke(action: DomainNavigationParams.CreateFavourite) {
        (w as ScheduleView).handleEvent(action)
    }
}
