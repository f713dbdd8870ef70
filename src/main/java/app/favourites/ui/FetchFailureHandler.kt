/*
 * Handles a failed fetch, whatever the Throwable, even null, by calling updateState with 0 and
 * then publishing the items again.
 */
package app.favourites.ui

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel

class FetchFailureHandler(
    private val viewModel: FavouritesListViewModel
) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        this.viewModel.updateState(0)
        this.viewModel.publishItems()
    }
}
