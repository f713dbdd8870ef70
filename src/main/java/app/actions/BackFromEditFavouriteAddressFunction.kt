/*
 * Callback that tells the ManageFavouritesView-typed navigator the user went back from editing a
 * favourite's address.
 */
package app.actions

import app.navigation3.ManageFavouritesNavigator
import app.navigation3.ManageFavouritesView

class BackFromEditFavouriteAddressFunction(
    private val receiver: ManageFavouritesNavigator
) : Function0<Unit> {
    override fun invoke() {
        (receiver as ManageFavouritesView).onBackFromEditFavouriteAddress()
    }
}
