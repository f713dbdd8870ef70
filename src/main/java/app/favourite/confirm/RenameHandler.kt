/*
 * Builds a FavouriteSelectionHandler with the typed name and passes it to letIfBothNonNull,
 * together with the view model's favouriteType and address.
 */
package app.favourite.confirm

import util.letIfBothNonNull

internal class RenameHandler(
    private val viewModel: ConfirmFavouriteViewModel
) : (String) -> Unit {
    override fun invoke(favouriteName: String) {
        letIfBothNonNull(
            viewModel.favouriteType, viewModel.address, FavouriteSelectionHandler(viewModel, favouriteName)
        )
    }
}
