/*
 * Handles a click on a custom favourite by first recording a CUSTOM selection and then passing the
 * clicked index to onItemClicked.
 */
package app.favourites.ui

import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel

class CustomSelectedFunction(private val viewModel: FavouritesListViewModel) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        this.viewModel.trackFavouriteSelected(DomainFavouriteType.CUSTOM)
        this.viewModel.onItemClicked(p1)
    }
}
