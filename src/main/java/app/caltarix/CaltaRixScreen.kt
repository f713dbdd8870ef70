/*
 * Compose UI for the form. CaltaRixScreen collects the toolbar and button models from LiveData and
 * the four field models from the view model's states, then hands them inside the theme to
 * stateless composables. The content composable places the inputs inside the toolbar. The inputs
 * composable stacks a scrollable column of fields above a button pinned to the bottom. The
 * keyboard's Next action moves focus from airline to flight number to terminal and then to the
 * button.
 */
package app.caltarix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.ui.FormClickableField
import app.ui.FormInputField
import app.ui.PrimaryButton
import app.ui.toolbar
import theme.PassengerTheme
import theme.AppDimens
import app.cell.model.ToolbarModel
import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel

@Composable
internal fun CaltaRixScreen(
    viewModel: CaltaRixViewModel,
) {

    // The empty ToolbarModel lets the first frame draw before the LiveData has emitted.
    val screenState by viewModel.headerLiveData.observeAsState(initial = ToolbarModel())
    // Delegating with by reads each state's value, so a new InputFieldModel assigned by the
    // fragment triggers recomposition.
    val airlineInput by viewModel.airlineState
    val numberInputState by viewModel.flightNumberState
    val timeInputState by viewModel.arrivalTimeState
    val terminalInputState by viewModel.notesState
    // Until the LiveData emits, the button shows an empty title and a no-op click.
    val options by viewModel.saveButtonLiveData.observeAsState(
        initial = PrimaryButtonModel(
            title = "",
            onClick = {}
        )
    )

    PassengerTheme {
        CaltaRixContent(
            screenState = screenState,
            airlineInput = airlineInput,
            numberInputState = numberInputState,
            timeInputState = timeInputState,
            terminalInputState = terminalInputState,
            options = options,
        )
    }
}

@Composable
private fun CaltaRixContent(
    screenState: ToolbarModel,
    airlineInput: InputFieldModel,
    numberInputState: InputFieldModel,
    timeInputState: InputFieldModel,
    terminalInputState: InputFieldModel,
    options: PrimaryButtonModel,
) {
    toolbar(Modifier, false, true, false, model = screenState) {
        CaltaRixInputs(
            flightInput = airlineInput,
            numberInput = numberInputState,
            timeInput = timeInputState,
            terminalInput = terminalInputState,
            options = options
        )
    }
}

@Composable
private fun CaltaRixInputs(
    flightInput: InputFieldModel,
    numberInput: InputFieldModel,
    timeInput: InputFieldModel,
    terminalInput: InputFieldModel,
    options: PrimaryButtonModel,
) {

    // remember keeps the same FocusRequester objects across recompositions, so the Next links
    // between fields stay attached to live instances.
    val airlineFocusRequester = remember { FocusRequester() }
    val flightNumberFocusRequester = remember { FocusRequester() }
    val terminalFocusRequester = remember { FocusRequester() }
    val submitFocusRequester = remember { FocusRequester() }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(AppDimens.screenPadding)
    ) {
        // One reference is for the field column and one for the button, and each is constrained
        // relative to the other.
        val (fields, button) = createRefs()

        Column(
            modifier = Modifier
                .constrainAs(fields) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    // Ending the column at the button's top gives it only the space above the
                    // button, so long content scrolls and does not cover the button.
                    bottom.linkTo(button.top)
                    // fillToConstraints sets the column's height to that bounded space, which
                    // gives verticalScroll a finite height to scroll within.
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(rememberScrollState())
        ) {
            FormInputField(
                Modifier.padding(bottom = AppDimens.inputSpacing),
                true,
                flightInput,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                focusRequester = airlineFocusRequester,
                nextFocusRequester = flightNumberFocusRequester
            )

            // IntrinsicSize.Min gives the row the height of its taller child, so the number and
            // time fields line up at equal height.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth()
                    .padding(bottom = AppDimens.inputSpacing),
                horizontalArrangement = Arrangement.spacedBy(AppDimens.inputRowSpacing)
            ) {
                // Each of the two row fields has weight 1f, so they split the width evenly after
                // the inputRowSpacing gap.
                FormInputField(
                    Modifier.weight(1f),
                    true,
                    numberInput,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Characters,
                        autoCorrect = false,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                    focusRequester = flightNumberFocusRequester,
                    nextFocusRequester = terminalFocusRequester
                )

                // The time field has no focus requester, so Next from the flight number skips it
                // and goes to the terminal field.
                FormClickableField(
                    Modifier.weight(1f),
                    true,
                    timeInput
                )
            }

            // This field shows notesState, which the fragment fills with the terminal hint, and
            // its Next action passes focus to the button.
            FormInputField(
                Modifier.padding(bottom = AppDimens.inputSpacing),
                true,
                terminalInput,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                focusRequester = terminalFocusRequester,
                nextFocusRequester = submitFocusRequester
            )
        }

        // The button is a focus target so the last field's next action can move focus onto it.
        PrimaryButton(
            Modifier
                .constrainAs(button) {
                    // The button is pinned to the bottom and stretched across the full width, and
                    // the column's bottom constraint depends on it.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .fillMaxWidth()
                .focusTarget()
                .focusRequester(submitFocusRequester),
            options
        )
    }
}
