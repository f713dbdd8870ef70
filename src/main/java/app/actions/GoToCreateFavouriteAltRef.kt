/*
 * Callback taking an Action.CreateFavourite, imported under the alias DomainNavigationParams, and
 * handing it to goToCreateFavourite after casting the coordinator to BookingFlowView.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import app.events.Action as DomainNavigationParams

class GoToCreateFavouriteAltRef(
  private val receiver: PlaceBookingCoordinatorImpl,
) : (DomainNavigationParams.CreateFavourite) -> Unit {
  override fun invoke(p1: DomainNavigationParams.CreateFavourite): Unit =
    (receiver as BookingFlowView).goToCreateFavourite(p1)
}
