/*
 * Callback that takes a DomainFavourite and opens its actions on the place-booking coordinator
 * through BookingFlowView's goToFavouriteActions.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import com.belronex.core.domain.model.favourites.DomainFavourite

class FavouriteActionsAltFunction(
    private val receiver: PlaceBookingCoordinatorImpl
) : Function1<DomainFavourite, Unit> {
    override fun invoke(p1: DomainFavourite) {
        (receiver as BookingFlowView).goToFavouriteActions(p1)
    }
}
