/*
 * Hands a DomainFavourite on: this one-argument callback casts w to BookingFlowView and calls
 * goToFavouriteActions with the favourite, throwing ClassCastException if w holds another type.
 */
package app.actions

import com.belronex.core.domain.model.favourites.DomainFavourite
import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView

class GoToFavouriteActionsRef2(coordinator: PlaceBookingCoordinatorImpl) :
    zz.i_2(1, coordinator, BookingFlowView::class.java, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V"),
    (DomainFavourite) -> Unit {
    override fun invoke(favourite: DomainFavourite) {
        val receiver = this.w as BookingFlowView
        receiver.goToFavouriteActions(favourite)
    }
}
