/*
 * Saves an address as a favourite of a given type in the background and drives the confirm screen
 * through the shared view model. Invoking the handler clears the top bar and posts a save loader,
 * then launches an IO coroutine that tracks the favourite type, calls the repository and turns the
 * result into posted events. When the coroutine completes, the loader is cleared.
 */
package app.favourite.confirm

import androidx.lifecycle.viewModelScope
import app.analytics.CustomFavouriteTracking
import app.analytics.FavouriteLimitDialogViewedEvent
import app.analytics.HomeFavouriteTracking
import app.analytics.WorkFavouriteTracking
import app.dialogs.FavouriteAddFailedError
import app.dialogs.FavouriteLimitEvent
import app.dialogs.GenericDialogErrorEventMessageFromBE
import app.util2.Event
import splash.CollectionsUtil
import errors.handleError
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.EmptyLoaderInput
import com.belronex.passengerapp.presentation.base.SaveFavouriteLoaderInput
import com.belronex.passengerapp.presentation.base.trackAsync
import favourite.FavouriteResult
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Saves the selected favourite with the given display name and reports
 * the outcome through the state of [viewModel].
 */
class FavouriteSelectionHandler(private val viewModel: ConfirmFavouriteViewModel,
                                private val displayName: String): (DomainFavouriteType, DomainAddress) -> DisposableHandle {
    /**
     * Returns the handle from invokeOnCompletion, not the Job, so disposing it only unregisters
     * the loader-clearing handler and does not cancel the save.
     */
    override fun invoke(type: DomainFavouriteType, address: DomainAddress): DisposableHandle {
        viewModel.updateState(TopBarUiState.Empty)
        viewModel.loaderEvent.postValue(Event(SaveFavouriteLoaderInput))
        // loading is posted false for the save and set back to true only in the two error
        // branches; after success it stays false.
        viewModel.loading.postValue(false)
        return viewModel.viewModelScope.launch(Dispatchers.IO) {
            // The when is exhaustive over the three types, so a new DomainFavouriteType needs a
            // tracking event here.
            val trackingEvent = when (type) {
                DomainFavouriteType.HOME -> HomeFavouriteTracking
                DomainFavouriteType.WORK -> WorkFavouriteTracking
                DomainFavouriteType.CUSTOM -> CustomFavouriteTracking
            }
            viewModel.resourceProvider.track(trackingEvent)
            val result = viewModel.favouriteRepository.createFavourite(address, type, displayName)
            when (result) {
                is FavouriteResult.Success -> {
                    // postValue is used throughout because this block runs on an IO thread.
                    viewModel.saveResult.postValue(Event(CollectionsUtil.SUCCESS))
                    // The saved callback also runs on the IO thread.
                    viewModel.onSavedCallback.invoke()
                }
                is FavouriteResult.LimitError -> {
                    viewModel.loading.postValue(true)
                    viewModel.updateState(TopBarUiState.BackTitleCtaButton)
                    // Both dialogs carry a callback that tracks FavouriteLimitDialogViewedEvent
                    // asynchronously.
                    result.error.handleError(onDomainErrorDetailed = {
                        viewModel.primaryEvent.postValue(
                            Event(FavouriteLimitEvent {
                                viewModel.trackAsync(viewModel.resourceProvider, FavouriteLimitDialogViewedEvent)
                            })
                        )
                    }) {
                        // The fallback lambda wraps its argument in a generic dialog event.
                        viewModel.primaryEvent.postValue(
                            Event(
                                GenericDialogErrorEventMessageFromBE(it, {
                                    viewModel.trackAsync(viewModel.resourceProvider, FavouriteLimitDialogViewedEvent)
                                })
                            )
                        )
                    }
                }
                is FavouriteResult.Error -> {
                    viewModel.loading.postValue(true)
                    viewModel.updateState(TopBarUiState.BackTitleCtaButton)
                    viewModel.toastEvent.postValue(Event(FavouriteAddFailedError.instance))
                }
            }
        }.invokeOnCompletion {
            // Runs on any completion, including cancellation or a thrown exception.
            viewModel.loaderEvent.postValue(Event(EmptyLoaderInput))
        }
    }
}
