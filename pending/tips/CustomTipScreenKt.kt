/*
 * Renders a tip-selection screen in Compose: a column of selectable tip option buttons, then a
 * numeric amount field next to a primary button. SetCustomTipScreen observes the view model's
 * LiveData values and passes plain values and an input callback down to CustomTipContent.
 * CustomTipContent places TipOptionList and TipInputField inside ScreenLayout. The amount field
 * always shows the value it is given, so typed text appears only if the view model's state changes
 * after onTipTypeChanged. Tip options report taps through their own onClick, and the action button
 * and the keyboard Done key both call the button model's onClick.
 */
package tips

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cells.CellModel
import com.belronex.fleetcars.R
import components.CellItem
import components.PrimaryButton
import components.ScreenLayout
import kotlinx.coroutines.launch
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import settip.SetCustomTipMenuViewModel
import theme.AppDimens
import theme.PassengerTheme
import app.booking.model.TipOptionsItemModel

/**
 * Draws one tip choice as a full-width button. isSelected switches the background, border, text
 * colors and check-icon tint together, so a selected row is filled with primary and its contents
 * use onPrimary. A null label shows as empty text. A null onClick makes a tap do nothing, and
 * isEnabled false makes the button ignore taps.
 */
@Composable
fun TipOption(modifier: Modifier = Modifier, item: TipOptionsItemModel) {
    Box(
        modifier = modifier
            .padding(top = AppDimens.sizeXs, bottom = AppDimens.sizeXs)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // All three elevations are zero so the button stays flat; only the fill and the one-dp
        // border show the selected state.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = AppDimens.buttonHeight),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (item.isSelected) PassengerTheme.colors.primary else PassengerTheme.colors.background
            ),
            shape = RoundedCornerShape(AppDimens.cornerRadius),
            border = BorderStroke(
                1.dp,
                if (item.isSelected) PassengerTheme.colors.primary else PassengerTheme.colors.border
            ),
            enabled = item.isEnabled,
            onClick = { item.onClick?.invoke() }
        ) {
            // The label keeps its natural width, and the value takes the remaining width through
            // weight(1f), which pushes the check icon to the end of the row.
            Row {
                Text(
                    text = item.label ?: "",
                    modifier = Modifier.padding(start = AppDimens.sizeXxs, end = AppDimens.sizeSm),
                    color = if (item.isSelected) PassengerTheme.colors.onPrimary else PassengerTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = PassengerTheme.typography.titleMedium
                )
                Text(
                    text = item.value,
                    modifier = Modifier.weight(1f),
                    color = if (item.isSelected) PassengerTheme.colors.onPrimary else PassengerTheme.colors.textPrimary,
                    textAlign = TextAlign.Start,
                    style = PassengerTheme.typography.bodyMedium
                )
                // The icon is drawn for every option; when unselected it takes the border color,
                // so it looks muted instead of disappearing.
                Icon(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    tint = if (item.isSelected) PassengerTheme.colors.onPrimary else PassengerTheme.colors.border
                )
            }
        }
    }
}

/**
 * Connects the view model to the stateless content and wraps it in PassengerTheme.
 */
@Composable
fun SetCustomTipScreen(viewModel: SetCustomTipMenuViewModel) {
    // Until each LiveData emits, the fallbacks are used: header, amount and hint hidden, no tip
    // options, and a button with an empty label.
    val showHeader by viewModel.showHeader.observeAsState(false)
    val showAmount by viewModel.showAmount.observeAsState(false)
    val showHint by viewModel.showHint.observeAsState(false)
    val toolbar by viewModel.toolbar.observeAsState(ToolbarModel())
    val tipItems by viewModel.tipItems.observeAsState(ArrayList<TipOptionsItemModel>())
    val primaryButton by viewModel.primaryButton.observeAsState(PrimaryButtonModel(""))
    val state = viewModel.state
    PassengerTheme {
        // Every edit in the amount field is forwarded unchanged to the view model through this
        // callback.
        CustomTipContent(
            showHeader = showHeader,
            showAmount = showAmount,
            showHint = showHint,
            toolbar = toolbar,
            tipItems = tipItems,
            primaryButton = primaryButton,
            state = state.value,
            onTipTypeChanged = { viewModel.onTipTypeChanged(it) }
        )
    }
}

/**
 * Shows a fixed 100 dp wide, centered, number-keyboard field followed by the action button. It
 * asks for focus once, and scrolls itself into view whenever it gains focus.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TipInputField(model: PrimaryButtonModel, value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit) {
    val focusRequester = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()
    val bringIntoViewRequester = BringIntoViewRequester()
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .padding(top = AppDimens.sizeLg, bottom = AppDimens.sizeLg)
    ) {
        Box(
            modifier = Modifier
                .width(100.dp)
                .height(AppDimens.buttonHeight)
                .border(1.dp, PassengerTheme.colors.border, MaterialTheme.shapes.small)
        ) {
            // The field is controlled: it renders only the value passed in, and each edit goes out
            // through onValueChange. The keyboard offers the Done action only while the button
            // model is enabled, and pressing Done runs the same onClick as the button.
            BasicTextField(
                value = value,
                onValueChange = { onValueChange(it) },
                modifier = Modifier
                    .align(Alignment.Center)
                    .focusRequester(focusRequester)
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .onFocusEvent {
                        // Keep the field visible above the keyboard once it is focused
                        if (it.isFocused) {
                            // bringIntoView is a suspend call, so it runs in the scope remembered
                            // for this composable and not in the focus callback.
                            coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                        }
                    },
                textStyle = PassengerTheme.typography.bodyLarge.copy(
                    color = PassengerTheme.colors.textPrimary,
                    textAlign = TextAlign.Center
                ),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = if (model.isEnabled) ImeAction.Done else ImeAction.None
                ),
                keyboardActions = KeyboardActions(onDone = { model.onClick() }),
                cursorBrush = SolidColor(MaterialTheme.colors.primary)
            )
        }
        Spacer(Modifier.width(AppDimens.sizeXs))
        // weight(1f) gives the button all the row width left after the fixed box and the spacer.
        PrimaryButton(
            Modifier
                .defaultMinSize(minHeight = AppDimens.buttonHeight)
                .weight(1f),
            model
        )
    }
    // Focus the amount field when the screen is first shown
    LaunchedEffect(true) {
        // The effect key is the constant true, so the focus request runs once when the field
        // enters composition and is not repeated on recomposition.
        focusRequester.requestFocus()
    }
}

/**
 * Shows one cell on the surface color with a border-colored divider under it.
 */
@Composable
fun CellWithDivider(model: CellModel) {
    Column {
        CellItem(model, PassengerTheme.colors.surface, 0)
        Divider(color = PassengerTheme.colors.border)
    }
}

/**
 * Shows the options in list order in a plain Column, so every item is composed at once and nothing
 * is lazy or scrollable here. The top padding is 20 dp and the bottom padding is sizeLg.
 */
@Composable
fun TipOptionList(list: List<TipOptionsItemModel>) {
    Column(
        modifier = Modifier.padding(0.dp, 20.dp, 0.dp, AppDimens.sizeLg),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        for (item in list) {
            TipOption(item = item)
        }
    }
}

/**
 * Holds no state of its own; everything it shows comes from its parameters, and the field's edits
 * leave only through onTipTypeChanged.
 */
@Composable
fun CustomTipContent(
    showHeader: Boolean,
    showAmount: Boolean,
    showHint: Boolean,
    toolbar: ToolbarModel,
    tipItems: List<TipOptionsItemModel>,
    primaryButton: PrimaryButtonModel,
    state: TextFieldValue,
    onTipTypeChanged: (TextFieldValue) -> Unit
) {
    ScreenLayout(
        showHeader = showHeader,
        showAmount = showAmount,
        showHint = showHint,
        toolbar = toolbar
    ) {
        // The option list comes before the input row, so the field and its button appear below all
        // the tip choices.
        TipOptionList(tipItems)
        TipInputField(primaryButton, state, onTipTypeChanged)
    }
}
