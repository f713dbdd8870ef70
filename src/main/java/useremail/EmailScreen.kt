/*
 * Draws the email entry from EmailViewModel's state: the toolbar with its loader and enabled flag,
 * the input field, an error line when the view model sets one, and the Save button. The field's
 * model is read straight from the view model's Compose state, while the other parts observe
 * LiveData. Typing, validation and button state all flow back through setEmail.
 */
package useremail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import app.components.toolbar
import app.ui.FormInputTextFieldWithIcon
import app.ui.PrimaryButtonWithColors
import theme.Dimens
import theme.PassengerTheme

/** The email entry: the address field (with its error when malformed) and Save. */
@Composable
fun EmailScreen(viewModel: EmailViewModel) {
    val isLoading by viewModel.loadingState.observeAsState(false)
    val isIdle by viewModel.idleState.observeAsState(false)
    val topBar by viewModel.topBarState.observeAsState(ToolbarModel())
    // Reading the MutableState's value during composition subscribes this screen, so each setEmail
    // recomposes it without observeAsState.
    val email = viewModel.emailState.value
    val saveButton by viewModel.saveButtonState.observeAsState(PrimaryButtonModel("", onClick = {}))

    PassengerTheme {
        toolbar(
            isErrorVisible = false,
            isLoaderVisible = isLoading,
            isScreenEnabled = isIdle,
            toolbarModel = topBar,
        ) {
            FormInputTextFieldWithIcon(
                modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
                identifier = true,
                model = email,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            )
            // errorText is null for empty or well-formed input, so this line disappears once the
            // address becomes valid.
            email.errorText?.let { Text(text = it, modifier = Modifier.padding(horizontal = Dimens.horizontalPadding)) }
            Spacer(modifier = Modifier.height(Dimens.buttonSpacing))
            PrimaryButtonWithColors(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.horizontalPadding),
                primaryButtonModel = saveButton,
            )
        }
    }
}
