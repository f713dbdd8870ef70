/*
 * Saves an edited favourite: it posts a loader event, loads the analytics event that matches the
 * favourite's type, then suspends on the repository edit and reacts to the Result. A
 * Result.Loading value posts Saved on deletedEvents and calls onSaved. An ErrorResult re-enables
 * the save button, calls updateState(0) and posts a save-failed dialog event.
 */
package app.favourites.edit

import app.analytics.FavouriteAddressSaveSelectedEvent
import app.analytics.FavouriteHomeSaveSelectedEvent
import app.analytics.FavouriteWorkSaveSelectedEvent
import app.dialogs.FavouriteSaveFailedError
import app.util2.Event
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.SaveFavouriteLoaderInput
import result.Result

internal suspend fun EditFavouriteViewModel.saveFavouriteChanges(domainFavourite: DomainFavourite) {
    loaderEvent.postValue(Event(SaveFavouriteLoaderInput))
    // HOME and WORK each get their own event; any other type falls back to the generic address
    // event.
    val favType = when (domainFavourite.type) {
        DomainFavouriteType.HOME -> FavouriteHomeSaveSelectedEvent
        DomainFavouriteType.WORK -> FavouriteWorkSaveSelectedEvent
        else -> FavouriteAddressSaveSelectedEvent
    }
    resourceLoader.load(favType)
    val value = favouriteRepository.editFavourite(domainFavourite)
    when (value) {
        is Result.Loading -> {
            deletedEvents.postValue(Event(Saved))
            onSaved()
        }
        is Result.ErrorResult -> {
            // The current value is read before posting; if uiState holds null, copy is skipped and
            // null is posted.
            val state = uiState.value
            uiState.postValue(state?.copy(toolbarAction = createSaveButton(isEnabled = true)))
            updateState(0)
            primaryEvent.postValue(Event(FavouriteSaveFailedError))
        }
    }
}
