/*
 * Holds the edit-favourite screen's state and callbacks. Toolbar and button models are LiveData,
 * while the name and default fields are Compose MutableState. The action classes read and write
 * these fields, and results leave through the four lambdas passed in at construction.
 */
package app.favourites.edit

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.FavouriteEditViewedEvent
import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import app.ui.decor.getAppString
import app.util2.Event
import cellmodel.ActionableTextModel
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import app.favourites3.DeleteFavouriteUseCase
import favouritestore.FavouriteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.AnalyticsTracker
import app.validation3.Validator as InputValidator

class EditFavouriteViewModel(
    application: Application,
    nDismiss: () -> Unit,
    nSaved: () -> Unit,
    nDeleted: () -> Unit,
    nTypeChange: (DomainFavouriteType?) -> Unit,
    val favouriteRepository: FavouriteRepository,
    val favouriteDeleter: DeleteFavouriteUseCase,
    val nameValidator: InputValidator,
    val resourceLoader: AnalyticsTracker
) : BaseViewModel(application) {

    /**
     * Edited in place, because updateName writes the new name straight into this object.
     */
    var favourite: DomainFavourite? = null
    val uiState = MutableLiveData<ToolbarModel>()
    val nameFieldState = MutableLiveData<PrimaryButtonModel>()
    val formState: MutableState<InputFieldModel> = mutableStateOf(InputFieldModel())
    val dialogState: MutableState<InputFieldModel> = mutableStateOf(InputFieldModel())

    /**
     * Posted after a delete succeeds, while deleteEvents below fires when delete is first
     * selected.
     */
    val deletedEvents = MutableLiveData<Event<app.favourites.edit.State>>()
    val deleteEvents = MutableLiveData<Event<Empty>>()

    val onDismiss = nDismiss
    val onSaved = nSaved
    val onDeleted = nDeleted
    val onTypeChanged = nTypeChange

    override fun refresh() {
        // Each refresh tracks one screen-viewed event off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            resourceLoader.track(FavouriteEditViewedEvent)
        }
    }

    override fun requestDismiss() {
        onDismiss.invoke()
    }

    fun createSaveButton(isEnabled: Boolean): ActionableTextModel {
        return ActionableTextModel(
            getAppString(R.string.generic_menu_save), {
                // Takes a snapshot of the mutable property when the button is clicked, so the
                // check and the saved object are the same value.
                val favourite = favourite
                favourite?.let {
                    updateState(2)
                    // The replacement action is built with isEnabled false, so save shows as
                    // disabled while the save runs.
                    uiState.postValue(uiState.value?.copy(toolbarAction = createSaveButton(false)))
                    viewModelScope.launch(Dispatchers.IO) {
                        saveFavouriteChanges(it)
                    }.invokeOnCompletion(SaveErrorHandler(this))
                }
            }, isEnabled
        )
    }

    fun updateName(name: String?) {
        name?.let {
            favourite?.name = it
        }
        // A null name leaves favourite untouched but still writes null into the field, and the
        // error text is cleared in both cases.
        formState.value = formState.value.copy(value = name, errorText = null)
    }
}
