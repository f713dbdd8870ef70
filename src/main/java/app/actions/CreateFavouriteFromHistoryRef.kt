/*
 * One-argument callback that takes a CreateFavourite action and hands it to
 * HistoryCoordinator.trackRideEvent on w. Here DomainNavigationParams is only an import alias for
 * app.events.Action, so CreateFavourite is that type's nested member.
 */
package app.actions

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import app.events.Action as DomainNavigationParams
import zz.i_2

class CreateFavouriteFromHistoryRef(
    receiver: HistoryCoordinatorImpl,
) : i_2(1, receiver, HistoryCoordinator::class.java, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V"),
    Function1<DomainNavigationParams.CreateFavourite, Unit> {
    override fun invoke(p1: DomainNavigationParams.CreateFavourite): Unit = (w as HistoryCoordinator).trackRideEvent(p1)
}
