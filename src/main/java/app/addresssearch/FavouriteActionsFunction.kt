/*
 * Handles a favourite-actions tap by suggestion id: unknown ids are ignored, and only favourite
 * suggestions reach the optional onFavouriteSelected callback.
 */
package app.addresssearch

import app.address2.AddressAutoCompleteFavourite

class FavouriteActionsFunction(private val viewModel: AddressViewModel) : (String) -> Unit {

    override fun invoke(id: String) {
        val suggestion = viewModel.findSuggestionById(id) ?: return

        if (suggestion is AddressAutoCompleteFavourite) {
            viewModel.onFavouriteSelected?.invoke(suggestion.favourite)
        }
    }
}
