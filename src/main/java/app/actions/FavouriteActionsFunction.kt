/*
 * Callback that opens a DomainFavourite through the history coordinator's openFavourite, with the
 * receiver cast to HistoryCoordinator.
 */
package app.actions

import com.belronex.core.domain.model.favourites.DomainFavourite
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl

private class FavouriteActionsFunction(
    private val receiver: HistoryCoordinatorImpl
) : Function1<DomainFavourite, Unit> {
    override fun invoke(p1: DomainFavourite) {
        (receiver as HistoryCoordinator).openFavourite(p1)
    }
}
