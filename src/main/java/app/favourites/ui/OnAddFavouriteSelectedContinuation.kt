/*
 * Only tracks the create-favourite analytics event; because it is suspend, it needs a coroutine or
 * suspend caller.
 */
package app.favourites.ui

import app.analytics.CreateFavouriteSelectedEvent
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel

suspend fun onAddFavouriteSelected(viewModel: FavouritesListViewModel) {
    viewModel.analytics.track(CreateFavouriteSelectedEvent)
}
