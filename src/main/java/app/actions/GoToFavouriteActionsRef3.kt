/*
 * Wraps a bound HistoryCoordinatorImpl as a Function1 over DomainFavourite, reaching it through
 * the HistoryCoordinator type.
 */
package app.actions

import com.belronex.core.domain.model.favourites.DomainFavourite
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.functions.Function1

/** Reference for: HistoryCoordinatorImpl::goToFavouriteActions */
class GoToFavouriteActionsRef3(
    boundReceiver: HistoryCoordinatorImpl
) : zz.i_2(
    1,
    boundReceiver,
    HistoryCoordinator::class.java,
    "goToFavouriteActions",
    "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V"
),
    Function1<DomainFavourite, Unit> {
    /**
     * Calls openFavourite with the given favourite on the HistoryCoordinator and returns Unit.
     */
    override fun invoke(favourite: DomainFavourite) {
        (this.w as HistoryCoordinator).openFavourite(favourite)
    }
}
