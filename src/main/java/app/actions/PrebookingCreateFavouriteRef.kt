/*
 * One-argument callback that forwards a CreateFavourite action to
 * BookingFlowView.goToCreateFavourite on w. DomainNavigationParams is an import alias for
 * app.events.Action, so the parameter type is Action.CreateFavourite.
 */
package app.actions

import app.events.Action as DomainNavigationParams
import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import zz.i_2

class PrebookingCreateFavouriteRef(
    receiver: PlaceBookingCoordinatorImpl,
) : i_2(1, receiver, BookingFlowView::class.java, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V"),
    Function1<DomainNavigationParams.CreateFavourite, Unit> {
    override fun invoke(p1: DomainNavigationParams.CreateFavourite): Unit = (w as BookingFlowView).goToCreateFavourite(p1)
}
