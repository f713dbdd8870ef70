/*
 * One-argument callback that sends a CreateFavourite action to ScheduleView.handleEvent on w. Two
 * aliases matter when reading it: DomainNavigationParams is app.events.Action and
 * PlaceDeliveryCoordinator is PlaceDeliveryCoordinatorImpl.
 */
package app.actions

import app.events.Action as DomainNavigationParams
import app.navigation.PlaceDeliveryCoordinatorImpl as PlaceDeliveryCoordinator
import app.navigation2.ScheduleView
import zz.i_2

class DeliveryCreateFavouriteRef(
    receiver: PlaceDeliveryCoordinator,
) : i_2(1, receiver, ScheduleView::class.java, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V"),
    Function1<DomainNavigationParams.CreateFavourite, Unit> {
    override fun invoke(p1: DomainNavigationParams.CreateFavourite): Unit = (w as ScheduleView).handleEvent(p1)
}
