/*
 * Loads recent favourites from the view model's repository and, on success, replaces the view
 * model's home, work and custom favourites with the response.
 */
package app.favourites.ui

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel
import favourites.FavouritesResponse
import result.Outcome

class FetchFavouritesCoroutine(
    private val viewModel: FavouritesListViewModel
) {
    suspend fun execute() {
        // Any outcome other than success leaves every favourite unchanged.
        when (val result = this.viewModel.favouriteRepository.getRecentItems()) {
            is Outcome.SuccessOutcome<*> -> {
                // Clearing before addAll replaces the custom list rather than adding to it.
                this.viewModel.customFavourites.clear()
                val favourites = result.data as FavouritesResponse
                this.viewModel.homeFavourite = favourites.home
                this.viewModel.workFavourite = favourites.work
                this.viewModel.customFavourites.addAll(favourites.custom)
            }
        }
    }
}
