/*
 * Callback taking a nullable DomainFavouriteType and passing it unchanged, null included, to
 * ManageFavouritesView.goToEditFavouriteAddress after casting the navigator.
 */
package app.actions

import app.navigation3.ManageFavouritesNavigator
import app.navigation3.ManageFavouritesView
import com.belronex.core.domain.model.favourites.DomainFavouriteType

public class GoToEditFavouriteAddressRef(
  private val receiver: ManageFavouritesNavigator,
) : (DomainFavouriteType?) -> Unit {
  override fun invoke(p1: DomainFavouriteType?): Unit =
    (receiver as ManageFavouritesView).goToEditFavouriteAddress(p1)
}
