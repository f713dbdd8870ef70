/*
 * Wraps the coordinator's goToFavouriteActions as a one-argument function value that takes a
 * DomainFavourite and returns Unit, matching the void descriptor.
 */
package app.navigation7

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import com.belronex.core.domain.model.favourites.DomainFavourite

private class GoToFavouriteActionsAdapter(
    coordinator: PlaceBookingCoordinatorImpl
) : FunctionAdapter<BookingFlowView>(
    coordinator, BookingFlowView::class,
    "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V"
), Function1<DomainFavourite, Unit> {
    override fun invoke(p1: DomainFavourite) {
        // The favourite is forwarded exactly as given.
        return receiver.goToFavouriteActions(p1)
    }
}
