/*
 * Callback passing a DomainFavourite to BookingFlowView.goToFavouriteActions after casting the
 * booking coordinator to that interface.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import com.belronex.core.domain.model.favourites.DomainFavourite

public class GoToFavouriteActionsAltRef(
  private val receiver: PlaceBookingCoordinatorImpl,
) : (DomainFavourite) -> Unit {
  override fun invoke(p1: DomainFavourite): Unit = (receiver as BookingFlowView).goToFavouriteActions(p1)
}
