/*
 * Adapts a bound PlaceDeliveryCoordinatorImpl into a callback that takes a DomainFavourite and
 * delivers it through the ScheduleView interface.
 */
package app.actions

import app.navigation.PlaceDeliveryCoordinatorImpl as PlaceDeliveryCoordinator
import app.navigation2.ScheduleView
import com.belronex.core.domain.model.favourites.DomainFavourite
import zz.i_2

/** Reference for: PlaceDeliveryCoordinator::goToFavouriteActions */
class GoToFavouriteActionsAltRefL(
    boundReceiver: PlaceDeliveryCoordinator
) : i_2(
    1,
    boundReceiver,
    ScheduleView::class.java,
    "goToFavouriteActions",
    "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V"
),
    Function1<DomainFavourite, Unit> {
    /**
     * Forwards the favourite unchanged to saveFavourite and returns Unit, without touching any
     * state of its own.
     */
    override fun invoke(favourite: DomainFavourite) {
        (w as ScheduleView).saveFavourite(favourite)
    }
}
