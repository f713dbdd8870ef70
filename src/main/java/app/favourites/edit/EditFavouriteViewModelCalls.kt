package app.favourites.edit

import analytics.event.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.analytics.FavouriteCustomDeleteConfirmSelectedEvent
import app.analytics.FavouriteHomeDeleteConfirmSelectedEvent
import app.analytics.FavouriteWorkDeleteConfirmSelectedEvent
import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import app.dialogs.FavouriteDeleteFailedError
import app.ui.decor.getAppString
import app.util2.Event
import cellmodel.ActionableTextModel
import cellmodel.IconModel
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.DeleteFavouriteLoaderInput
import com.belronex.passengerapp.presentation.base.EmptyLoaderInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.Result
import tracking.AnalyticsTracker

// The edit-favourite view model's members that the screen calls and no file holds.

/**
 * Shows [favourite] on the screen: the title for its type, the close icon and Save (enabled once the name is changed
 * and valid, or another address was chosen), its name field, its address (which opens the address search) and the
 * delete button.
 */
fun EditFavouriteViewModel.bind(favourite: DomainFavourite) {
    // shown again, back from the address search: the address it showed and whether Save was on
    val returning = this.favourite != null
    val shownAddress = dialogState.value.value
    val saveWasEnabled = uiState.value?.toolbarAction?.enabled == true
    this.favourite = favourite
    uiState.value = ToolbarModel(
        title = getAppString(
            when (favourite.type) {
                DomainFavouriteType.HOME -> R.string.favourite_edit_screen_title_home
                DomainFavouriteType.WORK -> R.string.favourite_edit_screen_title_work
                else -> R.string.favourite_edit_screen_title_custom
            }
        ),
        toolbarNavigationIconModel = IconModel(resourceId = R.drawable.ic_clear, onClick = DismissAction(this)),
        toolbarAction = createSaveButton(false),
    )
    formState.value = InputFieldModel(
        title = getAppString(R.string.favourite_detail_screen_name_placeholder),
        value = favourite.name,
        onValueChange = ValidateNameAction(this),
        trailingIcon = IconModel(resourceId = R.drawable.ic_clear),
        onClick = ClearNameAction(this),
    )
    dialogState.value = InputFieldModel(
        title = getAppString(R.string.favourite_edit_screen_address),
        value = favourite.address.description,
        onClick = AddressSelectedRef(this),
    )
    nameFieldState.value = PrimaryButtonModel(title = getAppString(R.string.generic_delete), onClick = DeleteSelectedAction(this))
    // another address chosen (or a changed name pending): the name is checked again, which turns Save on when it's valid
    if (returning && (saveWasEnabled || shownAddress != favourite.address.description)) {
        ValidateNameAction(this)(favourite.name, null)
    }
}

/** Deletes the favourite once the user confirmed it (`DELETE v1/favorites/{id}`), then leaves the screen. */
fun EditFavouriteViewModel.onDeleteConfirmed() {
    val favourite = favourite ?: return
    updateState(2)
    viewModelScope.launch(Dispatchers.IO) {
        loaderEvent.postValue(Event(DeleteFavouriteLoaderInput))
        resourceLoader.track(
            when (favourite.type) {
                DomainFavouriteType.HOME -> FavouriteHomeDeleteConfirmSelectedEvent
                DomainFavouriteType.WORK -> FavouriteWorkDeleteConfirmSelectedEvent
                else -> FavouriteCustomDeleteConfirmSelectedEvent
            }
        )
        when (favouriteDeleter.deleteFavourite(favourite)) {
            is Result.Loading -> {
                deletedEvents.postValue(Event(Loading))
                onDeleted()
            }
            is Result.ErrorResult -> {
                updateState(0)
                primaryEvent.postValue(Event(FavouriteDeleteFailedError))
            }
        }
    }.invokeOnCompletion { loaderEvent.postValue(Event(EmptyLoaderInput)) }
}

/** The toolbar's action under the argument order the view model passes. */
internal fun ActionableTextModel(text: String, onClick: () -> Unit, isEnabled: Boolean): ActionableTextModel =
    ActionableTextModel(text = text, enabled = isEnabled, onClick = onClick)

/** [AnalyticsTracker.track] under the name the save step calls. */
internal suspend fun AnalyticsTracker.load(event: AnalyticsEvent) = track(event)
