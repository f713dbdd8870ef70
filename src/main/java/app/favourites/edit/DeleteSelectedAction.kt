/*
 * Handles the first delete tap by tracking a delete-selected analytics event on an IO coroutine
 * and posting to deleteEvents.
 */
package app.favourites.edit

import androidx.lifecycle.viewModelScope
import app.analytics.FavouriteCustomDeleteSelectedEvent
import app.analytics.FavouriteHomeDeleteSelectedEvent
import app.analytics.FavouriteWorkDeleteSelectedEvent
import app.util2.Event
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteSelectedAction(private val viewModel: EditFavouriteViewModel) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // A null favourite, or any type other than HOME or WORK, maps to the custom event.
            val res = when (viewModel.favourite?.type) {
                DomainFavouriteType.HOME -> FavouriteHomeDeleteSelectedEvent
                DomainFavouriteType.WORK -> FavouriteWorkDeleteSelectedEvent
                else -> FavouriteCustomDeleteSelectedEvent
            }
            viewModel.resourceLoader.track(res)
        }
        // Posted right away on the calling thread, without waiting for the tracking coroutine to
        // finish.
        viewModel.deleteEvents.postValue(Event(Empty))
    }
}
