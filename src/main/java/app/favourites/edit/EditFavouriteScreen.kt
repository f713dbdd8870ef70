/*
 * Renders the edit-favourite screen with Compose. EditFavouriteScreen reads four view model states
 * and passes them to ScreenScaffold, which wraps EditFavouriteContent in a toolbar. The two
 * LiveData states are observed and the two MutableState fields are read directly, so a change to
 * either kind recomposes the screen.
 */
package app.favourites.edit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import app.ui.FormInputLabel
import app.ui.FormInputTextFieldWithIcon
import app.ui.PrimaryButtonWithColors
import app.ui.toolbar
import theme.AppDimens
import theme.LocalPassengerColors

@Composable
fun ScreenScaffold(
    toolbarModel: ToolbarModel,
    nameField: InputFieldModel,
    defaultField: InputFieldModel,
    button: PrimaryButtonModel
) {
    // Shows a close button but no back button, and its loading flag is fixed at false.
    toolbar(
        hasBackButton = false,
        hasCloseButton = true,
        isLoading = false,
        toolbarModel = toolbarModel
    ) {
        EditFavouriteContent(nameField, defaultField, button)
    }
}

@Composable
fun EditFavouriteScreen(viewModel: EditFavouriteViewModel) {
    val toolbarModel by viewModel.uiState.observeAsState(ToolbarModel())
    // Until nameFieldState first emits, the button is disabled, with empty text and a click that
    // does nothing.
    val button by viewModel.nameFieldState.observeAsState(
        PrimaryButtonModel("", null, isLoading = false, isEnabled = false, {})
    )
    // Reading a MutableState's value during composition subscribes this composable, so a new
    // formState or dialogState value recomposes it.
    val nameField = viewModel.formState.value
    val defaultField = viewModel.dialogState.value
    ScreenScaffold(toolbarModel, nameField, defaultField, button)
}

@Composable
fun EditFavouriteContent(
    nameField: InputFieldModel,
    defaultField: InputFieldModel,
    button: PrimaryButtonModel
) {
    // No top padding is applied; only the start, end and bottom edges use sizeMd.
    Column(
        modifier = Modifier.padding(
            start = AppDimens.sizeMd.dp,
            end = AppDimens.sizeMd.dp,
            bottom = AppDimens.sizeMd.dp
        )
    ) {
        FormInputTextFieldWithIcon(
            modifier = Modifier.fillMaxWidth().padding(bottom = AppDimens.fieldSpacing),
            isVisible = true,
            nameField,
            focusRequester = FocusRequester(),
            nextFocusRequester = FocusRequester()
        )
        FormInputLabel(
            modifier = Modifier.fillMaxWidth().padding(bottom = AppDimens.fieldSpacing),
            isVisible = true,
            defaultField
        )
        // Adds one more fieldSpacing on top of the label's bottom padding, so the gap before the
        // button is twice the gap between fields.
        Spacer(Modifier.height(AppDimens.fieldSpacing))
        PrimaryButtonWithColors(
            Modifier.fillMaxWidth(), button,
            textColor = LocalPassengerColors.current.onSurface,
            loaderColor = LocalPassengerColors.current.onSurface
        )
    }
}
