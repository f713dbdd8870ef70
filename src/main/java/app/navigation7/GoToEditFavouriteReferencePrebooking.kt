/*
 * Takes a HistoryCoordinatorImpl and presents it as a one-argument Function1 that hands an
 * EditFavourite value to trackNavigationEvent on HistoryCoordinator.
 */
package app.navigation7

import app.events.Action as DomainNavigationParams
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl

@Suppress("KotlinFunctionalInterfaceConversion")
class GoToEditFavouriteReferencePrebooking(
    receiver: HistoryCoordinatorImpl,
) : zz.i_2(
    1,
    receiver,
    HistoryCoordinator::class.java,
    "goToEditFavourite",
    "goToEditFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$EditFavourite;)V",
),
    Function1<DomainNavigationParams.EditFavourite, Unit> {
    /**
     * DomainNavigationParams is the local alias for app.events.Action, so p1 is a non-null
     * app.events.Action.EditFavourite, which is passed unchanged.
     */
    override fun invoke(
        p1: DomainNavigationParams.EditFavourite,
    ): Unit = (w as HistoryCoordinator).trackNavigationEvent(p1)
}
