/*
 * Adapts a bound PairingCoordinatorImpl into a callback that takes a DomainFavourite and delivers
 * it through PairingScreen.
 */
package app.actions

import app.navigation.PairingCoordinatorImpl
import app.navigation2.PairingScreen
import com.belronex.core.domain.model.favourites.DomainFavourite
import zz.i_2

/** Reference for: PairingCoordinatorImpl::goToFavouriteActions */
class GoToFavouriteActionsAltRef2(
    boundReceiver: PairingCoordinatorImpl
) : i_2(
    1,
    boundReceiver,
    PairingScreen::class.java,
    "goToFavouriteActions",
    "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V"
),
    Function1<DomainFavourite, Unit> {
    /**
     * The favourite passes straight to saveFavourite; the callback adds no checks of its own
     * beyond the non-null parameter type.
     */
    override fun invoke(favourite: DomainFavourite) {
        (w as PairingScreen).saveFavourite(favourite)
    }
}
