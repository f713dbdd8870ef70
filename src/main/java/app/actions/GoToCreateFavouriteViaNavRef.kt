/*
 * Adapts a bound PairingCoordinatorImpl into a one-argument callback for CreateFavourite actions,
 * handled through the PairingScreen interface.
 */
package app.actions

import app.navigation.PairingCoordinatorImpl
import app.navigation2.PairingScreen
import app.events.Action as DomainNavigationParams
import zz.i_2

/** Reference for: PairingCoordinatorImpl::goToCreateFavourite */
class GoToCreateFavouriteViaNavRef(
    boundReceiver: PairingCoordinatorImpl
) : i_2(
    1,
    boundReceiver,
    PairingScreen::class.java,
    "goToCreateFavourite",
    "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V"
),
    Function1<DomainNavigationParams.CreateFavourite, Unit> {
    /**
     * Hands the action to handleEvent. A wrong object type surfaces as ClassCastException at call
     * time, not at construction.
     */
    override fun invoke(action: DomainNavigationParams.CreateFavourite) {
        (w as PairingScreen).handleEvent(action)
    }
}
