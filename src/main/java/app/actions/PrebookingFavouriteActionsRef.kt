/*
 * One-argument callback that casts w to BookingFlowView and calls goToFavouriteActions with the
 * DomainFavourite it receives, unchanged; the constructor accepts only a
 * PlaceBookingCoordinatorImpl receiver.
 */
package app.actions

import com.belronex.core.domain.model.favourites.DomainFavourite
import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import zz.i_2

class PrebookingFavouriteActionsRef(
    receiver: PlaceBookingCoordinatorImpl,
) : i_2(1, receiver, BookingFlowView::class.java, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V"),
    Function1<DomainFavourite, Unit> {
    override fun invoke(p1: DomainFavourite): Unit = (w as BookingFlowView).goToFavouriteActions(p1)
}
