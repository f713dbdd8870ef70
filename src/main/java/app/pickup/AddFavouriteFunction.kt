/*
 * Wraps the chosen favourite type in Action.CreateFavourite and hands that action to the pickup
 * view model's onFavouriteSelected.
 */
package app.pickup

import app.events.Action
import com.belronex.core.domain.model.favourites.DomainFavouriteType

internal class AddFavouriteFunction(private val viewModel: PickupViewModel) :
    (DomainFavouriteType) -> Unit {

    override fun invoke(p1: DomainFavouriteType) {
        val pickupViewModel = viewModel
        val action = Action.CreateFavourite(p1)
        pickupViewModel.onFavouriteSelected(action)
    }
}
