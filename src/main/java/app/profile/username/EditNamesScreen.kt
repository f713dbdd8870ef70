/*
 * Renders the name-editing form from the view model's state. EditNamesScreen turns the view
 * model's LiveData into Compose state and reads its two name field states. It then passes plain
 * values to EditNamesContent inside PassengerTheme, so the content composable holds no view model
 * reference. EditNamesContent lays out the first name, the last name and a save button inside the
 * toolbar scaffold, and links them by focus: leaving the first field moves to the second, and Done
 * on the second saves. Every save path hides the software keyboard before running the model's
 * click handler.
 */
package app.profile.username

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import theme.Dimens
import androidx.compose.runtime.livedata.observeAsState
import app.ui.FormInputTextFieldWithIcon
import theme.PassengerTheme
import app.ui.PrimaryButtonWithColors
import app.components.toolbar

@Composable

fun EditNamesScreen(viewModel: EditNamesViewModel) {
    val isLoading by viewModel.loadingState.observeAsState(false)
    val isIdle by viewModel.idleState.observeAsState(false)
    // topBarState and saveButtonState are seeded in the view model, so these fallbacks show only
    // until the LiveData first delivers to the observer.
    val topBar by viewModel.topBarState.observeAsState(ToolbarModel())
    // These are Compose MutableState, not LiveData; reading .value below makes this composable
    // recompose when a name changes.
    val firstName = viewModel.firstNameState
    val lastName = viewModel.lastNameState
    val saveButton by viewModel.saveButtonState.observeAsState(PrimaryButtonModel("", onClick = {}))

    PassengerTheme {
        EditNamesContent(
            isLoading = isLoading,
            isIdle = isIdle,
            topBar = topBar,
            firstName = firstName.value,
            lastName = lastName.value,
            saveButton = saveButton
        )
    }
}


@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EditNamesContent(
    isLoading: Boolean,
    isIdle: Boolean,
    topBar: ToolbarModel,
    firstName: InputFieldModel,
    lastName: InputFieldModel,
    saveButton  : PrimaryButtonModel
) {
    // remember keeps the same requesters across recompositions, so the focus links set below keep
    // pointing at the live fields.
    val firstFocusRequester = remember { FocusRequester() }
    val secondFocusRequester = remember { FocusRequester() }
    val saveRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The keyboard controller can be null, hence the safe call; saveButton.onClick here is the
    // model's own handler, not the copy made below.
    val onSave = {
        keyboardController?.hide()
        saveButton.onClick()
    }

    // The error overlay is always off here, and input is enabled only while the view model reports
    // idle.
    toolbar(
        isErrorVisible = false,
        isLoaderVisible = isLoading,
        isScreenEnabled = isIdle,
        toolbarModel = topBar,
    ) {
        FormInputTextFieldWithIcon(
            modifier = Modifier
                .padding(
                    horizontal = Dimens.horizontalPadding,
                )
                .focusRequester(firstFocusRequester)
                // Leaving the first name field moves focus to the last name field
                .focusProperties { exit = { secondFocusRequester } },
            identifier = true,
            model = firstName,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            focusRequester = firstFocusRequester,
        )
        Spacer(modifier = Modifier.height(Dimens.fieldSpacing))

        FormInputTextFieldWithIcon(
            modifier = Modifier
                .padding(
                    horizontal = Dimens.horizontalPadding,
                ),
            identifier = true,
            model = lastName,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { if (saveButton.isEnabled) onSave() }),
            focusRequester = secondFocusRequester,
        )
        Spacer(modifier = Modifier.height(Dimens.buttonSpacing))

        PrimaryButtonWithColors(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.horizontalPadding)
                .focusTarget()
                .focusRequester(saveRequester)
            ,
            primaryButtonModel = saveButton.copy(onClick = onSave),
        )
    }
}
