/*
 * One-argument callback that takes a DomainFavourite and passes it to
 * HistoryCoordinator.openFavourite on w; the constructor takes a HistoryCoordinatorImpl, while
 * invoke casts w to HistoryCoordinator.
 */
package app.actions

import com.belronex.core.domain.model.favourites.DomainFavourite
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import zz.i_2

class FavouriteActionsNavigatorRef(
    receiver: HistoryCoordinatorImpl,
) : i_2(1, receiver, HistoryCoordinator::class.java, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V"),
    Function1<DomainFavourite, Unit> {
    override fun invoke(p1: DomainFavourite): Unit = (w as HistoryCoordinator).openFavourite(p1)
}
