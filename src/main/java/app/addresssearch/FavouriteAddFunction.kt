/*
 * Wraps a chosen favourite type in a CreateFavourite action and hands it to the view model's
 * onAddressSelected callback.
 */
package app.addresssearch

import app.events.Action
import com.belronex.core.domain.model.favourites.DomainFavouriteType

class FavouriteAddFunction(private val viewModel: AddressViewModel) : (DomainFavouriteType) -> Unit {

    override fun invoke(type: DomainFavouriteType) {
        val action = Action.CreateFavourite(type)
        viewModel.onAddressSelected.invoke(action)
    }
}
