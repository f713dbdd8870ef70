/*
 * Looks up a favourite by the given string and removes it via onFavouriteRemoved only if it is an
 * AddressAutoCompleteFavourite. A null result or any other item kind is ignored.
 */
package app.pickup

import app.address2.AddressAutoCompleteFavourite

internal class ActionsSelectedFunction(private val viewModel: PickupViewModel) :
    (String) -> Unit {

    override fun invoke(p1: String) {
        val pickupViewModel = viewModel
        val item = pickupViewModel.findFavourite(p1)
        if (item != null
            && item is AddressAutoCompleteFavourite
        ) {
            val b = item.favourite
            pickupViewModel.onFavouriteRemoved(b)
        }
    }
}
