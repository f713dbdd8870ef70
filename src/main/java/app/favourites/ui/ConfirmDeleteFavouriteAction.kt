/*
 * Carries out a confirmed favourite deletion. It sets the list view model's state, shows the
 * delete loader and tracks an analytics event chosen by favourite type. It then asks the navigator
 * to delete and handles the result, and it resets the loader when the coroutine ends.
 */
package app.favourites.ui

import androidx.lifecycle.viewModelScope
import app.analytics.FavouriteHomeDeleteConfirmSelectedEvent
import app.analytics.events.FavouriteAddressDeleteConfirmSelectedEvent
import app.analytics.FavouriteWorkDeleteConfirmSelectedEvent
import app.dialogs.FavouriteDeleteFailedError
import app.util2.Event
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.DeleteFavouriteLoaderInput
import com.belronex.passengerapp.presentation.base.EmptyLoaderInput
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment
import analytics.event.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.Result

class ConfirmDeleteFavouriteAction(
    private val fragment: FavouritesListFragment,
    private val favourite: DomainFavourite
) : () -> Unit {
    override fun invoke() {
        val fragment = fragment
        val favourite = favourite
        val viewModel: FavouritesListViewModel = fragment.viewModel
        viewModel.updateState(2)
        // Runs in viewModelScope on the IO dispatcher, so the work is tied to the view model's
        // lifetime, not the fragment's.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loaderEvent.postValue(Event(DeleteFavouriteLoaderInput))
            // HOME and WORK have their own events; any other type falls back to the address event.
            val event: AnalyticsEvent = when (favourite.type) {
                DomainFavouriteType.HOME -> FavouriteHomeDeleteConfirmSelectedEvent
                DomainFavouriteType.WORK -> FavouriteWorkDeleteConfirmSelectedEvent
                else -> FavouriteAddressDeleteConfirmSelectedEvent
            }
            viewModel.analytics.track(event)
            // Loading clears refreshJob and then calls onRetry; ErrorResult resets the state to 0
            // and posts the failure error.
            when (val result2 = viewModel.navigator.deleteFavourite(favourite)) {
                is Result.Loading -> {
                    viewModel.refreshJob = null
                    viewModel.onRetry()
                }
                is Result.ErrorResult -> {
                    viewModel.updateState(0)
                    viewModel.primaryEvent.postValue(Event(FavouriteDeleteFailedError))
                }
            }
        }.invokeOnCompletion {
            // This also runs on cancellation or exception, so the empty loader input is posted
            // however the coroutine ends.
            viewModel.loaderEvent.postValue(Event(EmptyLoaderInput))
        }
    }
}
