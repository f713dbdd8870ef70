/*
 * Adapts a bound HistoryCoordinatorImpl into a one-argument callback for CreateFavourite actions.
 * The Action type is imported here under the name DomainNavigationParams.
 */
package app.actions

import app.events.Action as DomainNavigationParams
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.functions.Function1

/** Reference for: HistoryCoordinatorImpl::goToCreateFavourite */
class GoToCreateFavouriteRef2(boundReceiver: HistoryCoordinatorImpl) :
    zz.i_2(
        1,
        boundReceiver,
        HistoryCoordinator::class.java,
        "goToCreateFavourite",
        "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V"
    ),
    Function1<DomainNavigationParams.CreateFavourite, Unit> {
    /**
     * Passes the action unchanged to trackRideEvent on the stored object cast to
     * HistoryCoordinator.
     */
    override fun invoke(action: DomainNavigationParams.CreateFavourite) {
        (this.w as HistoryCoordinator).trackRideEvent(action)
    }
}
