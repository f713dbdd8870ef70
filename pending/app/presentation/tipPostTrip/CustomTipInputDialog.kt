/*
 * Shows a dialog for typing a custom tip amount and hands the typed text back to the caller. The
 * outer composable gets a CustomTipInputDialogViewModel, collects its state and passes only
 * tipValue to the content composable, which shows it in front of the input. The content keeps its
 * own text state, starts with the caller's value and calls setValue with the current text from
 * either the keyboard Done action or the save button. Closing is left to the caller through
 * setShowDialog.
 */
package app.presentation.tipPostTrip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import app.cell.model.PrimaryButtonModel
import app.ui.PrimaryButton
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.tipPostTrip.components.customtiminputdialogviewmodel.CustomTipInputDialogViewModel
import designsystem.Dimens
import kotlinx.coroutines.delay
import theme.PassengerAppTheme

@Composable
fun CustomTipInputDialog(
    value: String,
    setShowDialog: (Boolean) -> Unit,
    setValue: (String) -> Unit
) {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so reopening the
    // dialog in the same owner reuses the same state.
    val viewModel: CustomTipInputDialogViewModel = viewModel()
    // collectAsState recomposes this function each time the state flow emits, and a new tipValue
    // then reaches the content.
    val customTipState by viewModel.state.collectAsState()
    CustomTipInputDialogContent(value, setShowDialog, setValue, customTipState.tipValue)
}

@Composable
fun CustomTipInputDialogContent(
    value: String,
    setShowDialog: (Boolean) -> Unit,
    setValue: (String) -> Unit,
    tipValue: String
) {
    // remember has no key, so value seeds the field only on first composition; later changes to
    // value do not overwrite what the user has typed while the dialog stays composed.
    val text = remember { mutableStateOf(value) }
    val focusRequester = remember { FocusRequester() }
    // The controller can be null, which is why the effect below calls show through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Only an outside tap or back press closes the dialog here; saving calls setValue alone.
    Dialog(onDismissRequest = { setShowDialog(false) }) {
        Box(
            modifier = Modifier
                .clip(PassengerAppTheme.shapes.dialog)
                .background(PassengerAppTheme.colors.dialogBackground)
                .padding(Dimens.dialogSpacing)
        ) {
            Column {
                Text(
                    text = stringResource(R.string.elnoVia_screen_custom_tip_title),
                    color = PassengerAppTheme.colors.primaryText,
                    style = PassengerAppTheme.typography.title
                )
                Spacer(Modifier.height(Dimens.dialogSpacing))
                OutlinedTextField(
                    value = text.value,
                    onValueChange = { text.value = it },
                    modifier = Modifier.focusRequester(focusRequester),
                    textStyle = PassengerAppTheme.typography.input.copy(color = PassengerAppTheme.colors.primaryText),
                    placeholder = TipInputDialogSingletons.inputFieldLambda,
                    leadingIcon = { Text(tipValue) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { setValue(text.value) })
                )
                Spacer(Modifier.height(Dimens.dialogSpacing))
                PrimaryButton(
                    Modifier.fillMaxWidth(),
                    PrimaryButtonModel(
                        text = stringResource(R.string.generic_save),
                        onClick = { setValue(text.value) }
                    )
                )
            }
        }

        // Focus the input and open the keyboard once the dialog is shown.
        LaunchedEffect(Unit) {
            // The effect runs after composition, when focusRequester is already attached to the
            // field.
            focusRequester.requestFocus()
            // The short pause lets the focus take hold before the keyboard is asked to open.
            delay(100L)
            keyboardController?.show()
        }
    }
}
