/*
 * Draws the custom-tip screen from a SetCustomTipMenuViewModel. SetCustomTipScreen reads the view
 * model's LiveData for the error, idle and loading flags, the toolbar, the tip kinds and the Save
 * button, plus the typed value, and passes them down as plain values. CustomTipContent places the
 * tip kinds and then the value field beside Save inside the toolbar frame. Clicks on a kind and on
 * Save run callbacks carried in the item and button models, and typed text goes back through
 * onTipValueChanged.
 */
package tips

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.booking.model.TipOptionsItemModel
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import androidx.compose.runtime.livedata.observeAsState
import app.components.toolbar
import app.ui.PrimaryButton
import com.belronex.fleetcars.R
import settip.SetCustomTipMenuViewModel
import theme.LocalPassengerColors
import theme.PassengerTheme
import theme.border

// This screen, written anew as plain Compose from pending/tips/CustomTipScreenKt.kt (written against members and
// components that no file has): the tip's kind (amount or percentage, the chosen one ticked), then the value's field
// and the Save button under the toolbar.

private val OptionSpacing = 8.dp
private val OptionCornerRadius = 8.dp
/**
 * Serves both as the tip-kind buttons' minimum height and as the value field's fixed height, so
 * the field and Save line up at 48dp.
 */
private val OptionMinHeight = 48.dp
private val LabelStartPadding = 4.dp
private val LabelEndPadding = 16.dp
private val ListTopPadding = 20.dp
private val SectionPadding = 24.dp
/**
 * The value field is fixed at 100dp wide; Save takes the rest of the row through weight 1f.
 */
private val FieldWidth = 100.dp

/** The custom-tip screen: its view model's states, toolbar, tip kinds, the value typed and the Save button. */
@Composable
fun SetCustomTipScreen(viewModel: SetCustomTipMenuViewModel) {
    // Until each LiveData emits, the screen shows these initial values: flags false, an empty
    // toolbar model and no tip kinds.
    val errorState = viewModel.errorState.observeAsState(false)
    val idleState = viewModel.idleState.observeAsState(false)
    val loadingState = viewModel.loadingState.observeAsState(false)
    val toolbarModel = viewModel.tipTypeLiveData.observeAsState(ToolbarModel())
    val tipItems = viewModel.tipItems.observeAsState(ArrayList<TipOptionsItemModel>())
    // Before the first emission the button model has an empty title and an onClick that does
    // nothing.
    val primaryButton = viewModel.tipUiStateLiveData.observeAsState(
        PrimaryButtonModel("", null, false, false, onClick = {})
    )
    // The typed value comes from the view model rather than local state, so the field always shows
    // what the view model holds.
    val tipValue = viewModel.tipValueState
    PassengerTheme {
        // Only the text of each edit goes to the view model; the cursor and selection of the
        // incoming TextFieldValue are dropped here.
        CustomTipContent(
            errorState = errorState.value,
            idleState = idleState.value,
            loadingState = loadingState.value,
            toolbarModel = toolbarModel.value,
            tipItems = tipItems.value,
            primaryButton = primaryButton.value,
            tipValue = tipValue.value,
            onTipValueChanged = { viewModel.onTipValueChanged(it.text) }
        )
    }
}

/** One tip kind: its name and symbol, ticked when chosen. */
@Composable
private fun TipOption(modifier: Modifier = Modifier, item: TipOptionsItemModel) {
    val colors = LocalPassengerColors.current
    // Selected kinds get onPrimary text on the primary fill; the others get primaryText on the
    // background.
    val contentColor = if (item.isSelected) colors.onPrimary else colors.primaryText
    Box(
        modifier = modifier
            .padding(top = OptionSpacing, bottom = OptionSpacing)
            .fillMaxWidth()
            .wrapContentHeight()
            .semantics { selected = item.isSelected }
    ) {
        // Elevation is zero in every state, so the buttons stay flat and only the border and fill
        // mark the choice.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = OptionMinHeight),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp, disabledElevation = 0.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = if (item.isSelected) colors.primary else colors.background),
            shape = RoundedCornerShape(OptionCornerRadius),
            border = BorderStroke(1.dp, if (item.isSelected) colors.primary else colors.border),
            enabled = item.isEnabled,
            onClick = { item.onClick?.invoke() }
        ) {
            Row {
                Text(
                    text = item.amountLabel,
                    modifier = Modifier.padding(start = LabelStartPadding, end = LabelEndPadding),
                    color = contentColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle1
                )
                // Weight 1f lets the type label take the leftover width, pushing the tick to the
                // row's end.
                Text(
                    text = item.typeLabel.orEmpty(),
                    modifier = Modifier.weight(1f),
                    color = contentColor,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.body2
                )
                // The tick is always drawn; unselected kinds tint it in the border colour, so it
                // stands out only on the chosen kind.
                Icon(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    tint = if (item.isSelected) colors.onPrimary else colors.border
                )
            }
        }
    }
}

/** The value's field, Done saving when Save is enabled, and the Save button; the field takes the focus at first. */
@Composable
private fun TipInputField(model: PrimaryButtonModel, value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit) {
    // Remembered so the same requester survives recomposition and the focus request below targets
    // this field.
    val focusRequester = remember { FocusRequester() }
    val colors = LocalPassengerColors.current
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .padding(top = SectionPadding, bottom = SectionPadding)
    ) {
        Box(
            modifier = Modifier
                .width(FieldWidth)
                .height(OptionMinHeight)
                .border(1.dp, colors.border, MaterialTheme.shapes.small)
        ) {
            // Done is offered only while Save is enabled, and pressing it runs the same onClick as
            // the Save button.
            BasicTextField(
                value = value,
                onValueChange = { onValueChange(it) },
                modifier = Modifier
                    .align(Alignment.Center)
                    .focusRequester(focusRequester),
                textStyle = MaterialTheme.typography.body1.copy(color = colors.primaryText, textAlign = TextAlign.Center),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = if (model.isEnabled) ImeAction.Done else ImeAction.None
                ),
                keyboardActions = KeyboardActions(onDone = { model.onClick() }),
                cursorBrush = SolidColor(MaterialTheme.colors.primary)
            )
        }
        Spacer(Modifier.width(OptionSpacing))
        // Save is drawn from the same model, so its title, enabled state and click match the
        // keyboard's Done.
        PrimaryButton(
            modifier = Modifier
                .defaultMinSize(minHeight = OptionMinHeight)
                .weight(1f),
            primaryButtonModel = model
        )
    }
    // The constant key runs this once when the field enters composition, not on each
    // recomposition.
    LaunchedEffect(true) {
        focusRequester.requestFocus()
    }
}

/** The tip kinds, in a column. */
@Composable
private fun TipOptionList(list: List<TipOptionsItemModel>) {
    // Top 20dp and bottom 24dp with no side padding, since CustomTipContent already pads the
    // sides.
    Column(
        modifier = Modifier.padding(0.dp, ListTopPadding, 0.dp, SectionPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Kinds are drawn in the order the view model lists them.
        for (item in list) {
            TipOption(item = item)
        }
    }
}

/** The toolbar over the tip kinds and the value's field. */
@Composable
private fun CustomTipContent(
    errorState: Boolean,
    idleState: Boolean,
    loadingState: Boolean,
    toolbarModel: ToolbarModel,
    tipItems: List<TipOptionsItemModel>,
    primaryButton: PrimaryButtonModel,
    tipValue: TextFieldValue,
    onTipValueChanged: (TextFieldValue) -> Unit
) {
    // idleState is passed as isScreenEnabled, so the content's enabled state follows the view
    // model's idle flag.
    toolbar(
        isErrorVisible = errorState,
        isLoaderVisible = loadingState,
        isScreenEnabled = idleState,
        toolbarModel = toolbarModel
    ) {
        // Side padding comes from theme.AppDimens and is applied once here for both the list and
        // the field.
        Column(modifier = Modifier.padding(horizontal = theme.AppDimens.screenHorizontalPadding)) {
            TipOptionList(tipItems)
            TipInputField(primaryButton, tipValue, onTipValueChanged)
        }
    }
}
