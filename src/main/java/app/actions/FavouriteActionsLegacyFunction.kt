/*
 * Callback that saves a DomainFavourite through the delivery coordinator, imported here under the
 * alias PlaceDeliveryCoordinator, as a ScheduleView.
 */
package app.actions

import app.navigation.PlaceDeliveryCoordinatorImpl as PlaceDeliveryCoordinator
import app.navigation2.ScheduleView
import com.belronex.core.domain.model.favourites.DomainFavourite

private class FavouriteActionsLegacyFunction(
    private val receiver: PlaceDeliveryCoordinator
) : Function1<DomainFavourite, Unit> {
    override fun invoke(p1: DomainFavourite) {
        (receiver as ScheduleView).saveFavourite(p1)
    }
}
