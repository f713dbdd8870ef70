/*
 * Drives an edit and delete action list for one selected favourite. Each action first records an
 * analytics event picked by the favourite's type: HOME, WORK or CUSTOM, while any other type, or
 * no selection, records nothing. Edit then navigates and dismisses, while delete only posts a
 * confirmation dialog event, and that event's callback does the removal. The removal shows a
 * loader and deletes on the IO dispatcher. A failure raises a generic error dialog. When the job
 * ends, whatever the outcome, it hides the loader, posts confirmationState and dismisses.
 * selectedFavourite must be set before an action is tapped.
 */
package app.favourites2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events.FavouriteAddressDeleteConfirmSelectedEvent
import app.analytics.events.FavouriteAddressDeleteSelectedEvent
import app.analytics.events.FavouriteAddressEditSelectedEvent
import app.analytics.FavouriteHomeDeleteConfirmSelectedEvent as FavouriteHomeDeleteConfirmSelected
import app.analytics.FavouriteHomeDeleteSelectedEvent as FavouriteHomeDeleteSelected
import app.analytics.events.FavouriteHomeEditSelected
import app.analytics.FavouriteWorkDeleteConfirmSelectedEvent as FavouriteWorkDeleteConfirmSelected
import app.analytics.FavouriteWorkDeleteSelectedEvent as FavouriteWorkDeleteSelected
import app.analytics.events.FavouriteWorkEditSelected
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl as TrackAnalyticsEventUseCaseImpl
import app.cardactions.CardActionsViewModel
import app.cell.model.ListItemActionModel
import app.cell.model.ListItemActionType
import app.dialogs.DeleteFavouriteConfirmationEvent
import app.dialogs.GenericDialogErrorEvent
import app.events.Action
import app.favourites3.DeleteFavouriteUseCase
import app.favourites3.DeleteFavouriteUseCaseImpl
import app.ui.decor.getAppString
import app.util2.Event
import cellmodel.IconModel
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.DeleteFavouriteLoaderInput
import com.belronex.passengerapp.presentation.base.EmptyLoaderInput
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlinx.coroutines.launch
import result.Result
import kotlinx.coroutines.Dispatchers

open class HistoryFavouriteActionsViewModel(
    application: Application,
    driverDetailsViewModel: () -> Unit,
    navigateToEdit: (Action.EditFavourite) -> Unit,
    favouriteRepository: DeleteFavouriteUseCaseImpl,
    dialogManager: TrackAnalyticsEventUseCaseImpl
) : CardActionsViewModel(application, driverDetailsViewModel) {

    private val navigateToEdit: (Action.EditFavourite) -> Unit = navigateToEdit

    private val favouriteRepository: DeleteFavouriteUseCase = favouriteRepository

    private val dialogManager: TrackAnalyticsEventUseCase = dialogManager

    /**
     * Fires once per finished delete attempt, on success or failure, carrying the data-free
     * ErrorCleared marker.
     */
    val confirmationState = MutableLiveData<Event<ErrorCleared>>()

    /**
     * Read when an action runs, not when the list is built, so each action applies to whatever is
     * selected at tap time.
     */
    var selectedFavourite: DomainFavourite? = null
    val editAction = ListItemActionModel(
        getAppString(R.string.edit_label),
        ::onEditFavourite,
        IconModel(R.drawable.ic_edit),
        ListItemActionType.EDIT
    )
    val deleteAction = ListItemActionModel(
        getAppString(R.string.delete_label),
        ::onDeleteFavourite,
        IconModel(R.drawable.ic_trash),
        ListItemActionType.DELETE
    )

    /**
     * Rebuilt on each read, but always from the same two action instances, with edit first.
     */
    override val cards: List<ListItemActionModel>
        get() = listOf(editAction, deleteAction)

    private fun onDeleteFavourite() {
        val favourite = selectedFavourite
        when (favourite?.type) {
            DomainFavouriteType.HOME -> FavouriteHomeDeleteSelected
            DomainFavouriteType.WORK -> FavouriteWorkDeleteSelected
            DomainFavouriteType.CUSTOM -> FavouriteAddressDeleteSelectedEvent
            else -> null
        }?.let { t ->
            trackAsync(dialogManager, t)
        }
        // Posted even when nothing is selected. In that case the confirmation callback tracks
        // nothing and deletes nothing.
        secondaryEvent.postValue(
            Event(
                DeleteFavouriteConfirmationEvent(
                    ::onDeleteConfirmation
                )
            )
        )
    }

    private fun onEditFavourite() {
        when (selectedFavourite?.type) {
            DomainFavouriteType.HOME -> FavouriteHomeEditSelected
            DomainFavouriteType.WORK -> FavouriteWorkEditSelected
            DomainFavouriteType.CUSTOM -> FavouriteAddressEditSelectedEvent
            else -> null
        }?.let { t ->
            trackAsync(dialogManager, t)
        }

        // With no selection, edit neither navigates nor dismisses.
        selectedFavourite?.let { favourite ->
            navigateToEdit(Action.EditFavourite(favourite))
            requestDismiss2()
        }
    }

    private fun onDeleteConfirmation() {
        when (selectedFavourite?.type) {
            DomainFavouriteType.HOME -> FavouriteHomeDeleteConfirmSelected
            DomainFavouriteType.WORK -> FavouriteWorkDeleteConfirmSelected
            DomainFavouriteType.CUSTOM -> FavouriteAddressDeleteConfirmSelectedEvent
            else -> null
        }?.let { t -> trackAsync(dialogManager, t) }

        selectedFavourite?.let { favourite ->
            loaderEvent.postValue(Event(DeleteFavouriteLoaderInput))
            // Runs on the IO dispatcher, so every LiveData update here and in the completion
            // handler uses postValue rather than setValue.
            viewModelScope.launch(Dispatchers.IO) {
                val result = favouriteRepository.deleteFavourite(favourite)
                // Only an error result reaches the user. A Loading result is treated as done and
                // falls through to completion.
                when (result) {
                    is Result.Loading -> Unit
                    is Result.ErrorResult -> primaryEvent.postValue(
                        Event(
                            GenericDialogErrorEvent()
                        )
                    )
                }
            }
                .invokeOnCompletion {
                    // invokeOnCompletion also runs on failure or cancellation, so the loader is
                    // cleared and the sheet dismissed whenever the job ends.
                    loaderEvent.postValue(
                        Event(EmptyLoaderInput)
                    )
                    confirmationState.postValue(Event(ErrorCleared))
                    requestDismiss2()
                }
        }
    }
}
