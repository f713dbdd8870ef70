/*
 * Handles a tap on a favourites list row. It finds the matching domain favourite, tracks a
 * delete-selected event chosen by its type, and posts a delete request event carrying that
 * favourite.
 */
package app.favourites.ui

import androidx.lifecycle.viewModelScope
import app.analytics.FavouriteHomeDeleteSelectedEvent
import app.analytics.events.FavouriteAddressDeleteSelectedEvent
import app.analytics.FavouriteWorkDeleteSelectedEvent
import app.util2.Event
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnFavouriteItemClicked(
    private val viewModel: FavouritesListViewModel
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val viewModel = viewModel
        val item = viewModel.items.value?.get(position)
        // Rows that are not Identifiable or have a null id are ignored.
        if (item is Identifiable) {
            val id = item.id
            if (id != null) {
                // Matches by id against allFavourites and skips null entries. If ids repeat, the
                // first match wins, and no match means nothing happens.
                val favourite2 = viewModel.allFavourites.firstOrNull { it?.id == id }
                if (favourite2 != null) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        val event = when (favourite2.type) {
                            DomainFavouriteType.HOME -> FavouriteHomeDeleteSelectedEvent
                            DomainFavouriteType.WORK -> FavouriteWorkDeleteSelectedEvent
                            else -> FavouriteAddressDeleteSelectedEvent
                        }
                        viewModel.analytics.track(event)
                    }
                    // Posted straight away rather than inside the coroutine, so the delete request
                    // does not wait for the analytics tracking.
                    viewModel.deleteRequest.postValue(Event(FavouritesListViewModel.FavouriteDeleteRequestedEvent(favourite2)))
                }
            }
        }
    }
}
