/*
 * Renders the custom tip input sheet for a booking: a close icon, a caption, a numeric text field
 * and a primary save button. TipBottomSheetScreen reads the view model's button LiveData and text
 * state and hands them, with the change and dismiss callbacks, to the stateless
 * TipBottomSheetContent. Every keystroke goes to onTipChanged, and the field shows only what the
 * view model sends back. The keyboard Done action and the button both run the same model onClick.
 * On first composition the field is focused and the soft keyboard is opened.
 */
package app.elnovia.tip

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import app.compose.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.cell.model.PrimaryButtonModel
import app.compose.currentCardTheme
import app.compose.currentInputColors
import app.compose.currentShapes
import app.compose.currentTextStyles
import androidx.compose.runtime.livedata.observeAsState
import app.ui.ButtonComposables
import app.tormetor.captionText
import app.support.getStringResource
import com.belronex.fleetcars.R
import kotlinx.coroutines.delay
import theme.AppDimens
import theme.PassengerTheme

@Composable
internal fun TipBottomSheetScreen(
    viewModel: SetTipBookingViewModel
) {
    // A placeholder model is given as the initial value so the state is non-null before the
    // LiveData first emits, which keeps the !! below from throwing.
    val tipUiState = viewModel.tipUiStateLiveData.observeAsState(
        PrimaryButtonModel("", null, false, false, {})
    )
    val tipValueState = viewModel.tipValueState

    PassengerTheme {
        TipBottomSheetContent(
            tipState = tipUiState.value!!,
            tipText = tipValueState.value,
            onTipChanged = viewModel::onTipChanged,
            onDismissRequest = viewModel::requestDismiss
        )
    }
}

/**
 * Holds no tip state of its own: every value arrives as a parameter and every change leaves
 * through a callback, so any caller can drive it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TipBottomSheetContent(
    tipState: PrimaryButtonModel,
    tipText: TextFieldValue,
    onTipChanged: (String) -> Unit,
    onDismissRequest: () -> Unit
) {
    // Remembered so the same requester is attached to the text field and later used by the
    // launched effect across recompositions.
    val focusRequester = remember { FocusRequester() }
    // May be null when no keyboard controller is available, hence the safe calls wherever it is
    // used.
    val keyboardController = LocalSoftwareKeyboardController.current
    val interactionSource = remember { MutableInteractionSource() }

    // imePadding lifts the whole column above the soft keyboard so the button stays visible while
    // typing.
    Column(
        modifier = Modifier.imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The close icon and the caption share a Box, with the icon aligned to the top end over
        // the caption's padded area.
        Box(
            contentAlignment = Alignment.TopStart

        ) {
            // No content description is set, so accessibility services get only the Button role
            // from the clickable modifier.
            Icon(
                painter = painterResource(id = R.drawable.ic_clear),
                tint = currentCardTheme().iconColor,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = AppDimens.closeIconPadding,
                        end = AppDimens.closeIconPadding
                    )
                    .clickable(
                        interactionSource = interactionSource,
                        indication = rememberRipple(
                            bounded = false,
                            radius = AppDimens.closeIconRippleRadius
                        ),
                        role = Role.Button,
                        onClick = onDismissRequest
                    )
            )

            captionText(
                text = getStringResource(R.string.elnoVia_screen_custom_tip_title),
                modifier = Modifier.padding(
                    AppDimens.contentPadding,
                    AppDimens.contentPadding,
                    AppDimens.contentPadding,
                    AppDimens.smallPadding
                )
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .padding(horizontal = AppDimens.contentPadding)
                .fillMaxWidth()
                .defaultMinSize(minHeight = AppDimens.inputMinHeight)
                .border(1.dp, currentCardTheme().borderColor, currentShapes().input),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = getStringResource(R.string.elnoVia_screen_custom_tip_input),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = AppDimens.smallPadding),
                color = currentCardTheme().secondaryText,
                style = currentTextStyles().body.regular
            )

            // onValueChange forwards only the text, dropping selection and composition, and the
            // shown value is whatever tipText the view model returns.
            BasicTextField(
                value = tipText,
                onValueChange = {
                    onTipChanged(it.text)
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = if (tipState.isEnabled) ImeAction.Done else ImeAction.None
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        tipState.onClick()
                        keyboardController?.hide()
                    }
                ),
                textStyle = currentTextStyles().title.medium.copy(color = currentCardTheme().primaryText),
                cursorBrush = SolidColor(currentInputColors().cursor),
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(end = AppDimens.smallPadding)
                    .focusRequester(focusRequester)
            )
        }

        // Text, enabled state and click handling all come from the observed model.
        ButtonComposables.PrimaryButton(
            model = tipState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppDimens.contentPadding,
                    top = AppDimens.smallPadding,
                    end = AppDimens.contentPadding,
                    bottom = AppDimens.bottomPadding
                )
        )
    }

    // Focus the tip input and show the keyboard shortly after the sheet appears
    LaunchedEffect(true) {
        // The wait lets the sheet settle before focus is requested; LaunchedEffect(true) never
        // restarts, so this runs once per entry into composition.
        delay(100)
        focusRequester.requestFocus()
        keyboardController?.show()
    }
}
