/*
 * One-argument callback that casts w to ScheduleView and calls saveFavourite with the
 * DomainFavourite it is given; the receiver type it accepts is PlaceDeliveryCoordinatorImpl under
 * an alias.
 */
package app.actions

import com.belronex.core.domain.model.favourites.DomainFavourite
import app.navigation.PlaceDeliveryCoordinatorImpl as PlaceDeliveryCoordinator
import app.navigation2.ScheduleView
import zz.i_2

class DeliveryFavouriteActionsRef(
    receiver: PlaceDeliveryCoordinator,
) : i_2(1, receiver, ScheduleView::class.java, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V"),
    Function1<DomainFavourite, Unit> {
    override fun invoke(p1: DomainFavourite): Unit = (w as ScheduleView).saveFavourite(p1)
}
