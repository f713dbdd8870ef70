/*
 * Starts onAddFavouriteSelected on the Default dispatcher in the view model's scope, then clears
 * refreshJob and passes a create-custom-favourite action to onItemSelected.
 */
package app.favourites.ui

import androidx.lifecycle.viewModelScope
import app.events.Action
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Helper lambda to add a favourite.
 */
class AddFavouriteFunction(private val viewModel: FavouritesListViewModel) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so the next two steps may run before onAddFavouriteSelected
        // finishes.
        this.viewModel.viewModelScope.launch(Dispatchers.Default) {
            onAddFavouriteSelected(viewModel)
        }
        this.viewModel.refreshJob = null
        this.viewModel.onItemSelected(Action.CreateFavourite(DomainFavouriteType.CUSTOM))
    }
}
