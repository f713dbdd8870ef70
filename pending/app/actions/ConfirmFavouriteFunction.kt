/*
 * Turns a ManageFavouritesNavigator into a two-argument callback that opens the confirm-favourite
 * step.
 */
package app.actions

import app.navigation3.ManageFavouritesNavigator
import app.navigation3.ManageFavouritesView
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

private class ConfirmFavouriteFunction(
    private val receiver: ManageFavouritesNavigator
) : Function2<DomainFavouriteType, DomainAddress, Unit> {
    /**
     * Passes both arguments unchanged; the receiver must also be a ManageFavouritesView, or the
     * cast throws.
     */
    override fun invoke(p1: DomainFavouriteType, p2: DomainAddress) {
        (receiver as ManageFavouritesView).goToConfirmFavourite(p1, p2)
    }
}
