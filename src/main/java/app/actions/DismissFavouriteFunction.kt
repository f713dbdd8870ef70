/*
 * Callback that dismisses the add-favourite screen through the navigator as an AddFavouriteView.
 */
package app.actions

import app.navigation3.AddFavouriteNavigator
import app.navigation3.AddFavouriteView

class DismissFavouriteFunction(
    private val receiver: AddFavouriteNavigator
) : Function0<Unit> {
    override fun invoke() {
        (receiver as AddFavouriteView).dismiss()
    }
}
