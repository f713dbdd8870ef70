/*
 * Connects ConfirmFavouriteViewModel to the favourite detail UI. showScreen observes the view
 * model's LiveData as Compose state and passes the values, plus handler objects wrapping the view
 * model, to showDetailForm inside PassengerTheme. showDetailForm keeps the editable name locally,
 * builds the toolbar with back and save actions, and renders FavouriteDetailContent as its body.
 */
package app.favourite.confirm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import com.belronex.fleetcars.R
import app.cell.model.ToolbarModel
import cellmodel.ActionableTextModel
import cellmodel.IconModel
import app.ui.toolbar
import theme.PassengerTheme

@Composable
fun showScreen(viewModel: ConfirmFavouriteViewModel) {
    // Each observeAsState yields its default until the LiveData emits, then recomposes on every
    // later value. nameError defaults to null, so no error shows at first.
    val errorState = viewModel.errorState.observeAsState(false)
    val idleState = viewModel.idleState.observeAsState(false)
    val loading = viewModel.loadingState.observeAsState(false)
    val message = viewModel.description.observeAsState("")
    val isLoading = viewModel.loading.observeAsState(false)
    val isSaveEnabled = viewModel.saveEnabled.observeAsState(true)
    val nameError = viewModel.nameError.observeAsState()
    val favouriteName = viewModel.displayName.observeAsState("")
    val title = viewModel.title.observeAsState("")
    val isNameEditable = viewModel.isCustom.observeAsState(true)

    PassengerTheme {
        showDetailForm(
            title = title.value,
            isLoading = errorState.value,
            isEnabled = idleState.value,
            isReadOnly = loading.value,
            isDeletable = isNameEditable.value,
            isEditable = isLoading.value,
            name = favouriteName.value,
            subtitle = message.value,
            isSaveEnabled = isSaveEnabled.value,
            errorMessage = nameError.value,
            onBack = RefreshAction(viewModel),
            onNameChanged = NameSubmitHandler(viewModel),
            onSave = RenameHandler(viewModel),
        )
    }
}

@Composable
private fun showDetailForm(
    title: String,
    isLoading: Boolean,
    isEnabled: Boolean,
    isReadOnly: Boolean,
    isDeletable: Boolean,
    isEditable: Boolean,
    name: String,
    subtitle: String?,
    isSaveEnabled: Boolean,
    errorMessage: String?,
    onBack: () -> Unit,
    onNameChanged: (String) -> Unit,
    onSave: (String) -> Unit,
) {
    // This state is keyed on name, so typing changes only the local value. A new displayName from
    // the view model replaces the local text: for example, typing "Hom" and then the view model
    // posting "Home" resets the field to "Home".
    val nameState = remember(name) { mutableStateOf(name) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val icon = IconModel(
        icon = R.drawable.ic_arrow_left,
        onClick = onBack,
    )
    val saveText = stringResource(id = R.string.generic_save)
    // SaveAction reads nameState when clicked, so it sends the latest typed text. It is rebuilt if
    // the keyboard controller, onSave or nameState changes.
    val saveAction = remember(keyboardController, onSave, nameState) {
        SaveAction(keyboardController, onSave, nameState)
    }
    toolbar(
        isLoading = isLoading,
        isEnabled = isEnabled,
        isReadOnly = isReadOnly,
        toolbar = ToolbarModel(
            navBack = icon,
            title = title,
            actionableText = ActionableTextModel(
                text = saveText,
                isEnabled = isEditable,
                onClick = saveAction,
            ),
        ),
    ) {
        // The body receives subtitle, not name, as its heading text; name only seeds the editable
        // field.
        FavouriteDetailContent(
            name = subtitle,
            onNameChanged = onNameChanged,
            nameState = nameState,
            isSaveEnabled = isSaveEnabled,
            isEditable = isDeletable,
            errorMessage = errorMessage,
        ).renderContent()
    }
}
