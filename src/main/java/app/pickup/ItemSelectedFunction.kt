/*
 * Looks up a favourite by the given string. If it is an AddressAutoCompleteFavourite, it runs
 * handleFavouriteSelected in a coroutine on Dispatchers.Default, so invoke returns before the
 * address is applied.
 */
package app.pickup

import androidx.lifecycle.viewModelScope
import app.address2.AddressAutoCompleteFavourite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ItemSelectedFunction(private val viewModel: PickupViewModel) :
    (String) -> Unit {

    override fun invoke(p1: String) {
        val pickupViewModel = viewModel
        val item = pickupViewModel.findFavourite(p1)
        if (item != null
            && item is AddressAutoCompleteFavourite
        ) {
            val favouriteItem = item
            pickupViewModel.viewModelScope.launch(Dispatchers.Default) {
                pickupViewModel.handleFavouriteSelected(favouriteItem.favourite)
            }
        }
    }
}
