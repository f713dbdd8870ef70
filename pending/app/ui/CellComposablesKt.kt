/*
 * Draws search cells as a bordered single-line text field, plus a button form driven by an
 * observed action model. ActionButton watches its LiveData and, while the value is non-null, wraps
 * a disabled cellTextField that shows the action's title. cellTextField reads text, hint,
 * enablement and callbacks from a SearchItemCellModel. It reports edits and focus gains back
 * through that model, offers a clear button and can take focus once it is shown.
 */
package app.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.cell.model.PickupSearchItemButtonModel
import app.cell.model.SearchItemCellModel
import com.belronex.fleetcars.R
import theme.AppDimens
import theme.AppTextStyles
import theme.PassengerTheme

/**
 * The SearchItemCellModel and its state are rebuilt on every recomposition rather than remembered,
 * which the suppression allows; the field only displays the title.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun ActionButton(
    model: LiveData<PickupSearchItemButtonModel?>
) {
    // A null value hides the whole button; each new value recomposes with its title and click
    // handler.
    val action by model.observeAsState()

    action?.let {
        // action is a delegated state property, so it cannot be smart-cast inside let; it is
        // re-read with ?. and a missing handler becomes a no-op.
        Button(
            onClick = action?.onClick ?: {},
            modifier = Modifier
                .padding(
                    start = dimensionResource(
                        id = R.dimen.padding_default
                    ),
                    end = dimensionResource(
                        id = R.dimen.padding_default
                    )
                ),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp
            ),
            shape = RoundedCornerShape(
                size = AppDimens.cornerSmall
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            // The title is shown in a disabled text field so that clicks reach the button
            cellTextField(
                model = SearchItemCellModel(
                    text = mutableStateOf(
                        TextFieldValue(action?.title ?: "")
                    ),
                    enabled = false
                )
            )
        }
    }
}

@Composable
fun cellTextField(
    model: SearchItemCellModel,
    modifier: Modifier = Modifier
) {
    // Captured on first composition only; with no remember key, focus gains keep reporting this
    // first listItemModel.
    val listItem = remember { mutableStateOf(model.listItemModel) }
    // Remembered so the focus modifier, the clear button and the auto-focus effect all target the
    // same field.
    val focusRequester = remember { FocusRequester() }
    val text = model.text
    val shape = MaterialTheme.shapes.small
    val textStyle = AppTextStyles.textField.body
    val hint = model.hint
    val enabled = model.enabled

    // The hint is shown as the placeholder of the field
    val placeholder: (@Composable () -> Unit)? = if (hint != null) {
        {
            Text(
                text = hint,
                color = PassengerTheme.colors.textHint,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = PassengerTheme.typography.body
            )
        }
    } else {
        null
    }

    // Example: text "ab" with onClear set in an enabled field gets the icon; empty text or a
    // disabled field gets none.
    val trailingIcon: (@Composable () -> Unit)? =
        if (text.value.text.isNotEmpty() && model.onClear != null && enabled) {
            {
                // Focus is requested before onClear runs, so clearing from an unfocused field also
                // moves focus into it.
                IconButton(
                    onClick = {
                        focusRequester.requestFocus()
                        model.onClear?.invoke()
                    },
                    content = ClearIconSlot.clearIcon
                )
            }
        } else {
            null
        }

    // Disabled text keeps the onSurface colour, so ActionButton's disabled field does not look
    // greyed out; the indicators are transparent because the border draws the outline.
    val colors = TextFieldDefaults.textFieldColors(
        textColor = MaterialTheme.colors.onSurface,
        disabledTextColor = MaterialTheme.colors.onSurface,
        backgroundColor = MaterialTheme.colors.surface,
        cursorColor = MaterialTheme.colors.secondary,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    )

    // The field shows model.text.value as given, so edits appear only if onValueChange updates
    // that state.
    TextField(
        value = text.value,
        onValueChange = { newText ->
            model.onValueChange?.invoke(newText)
        },
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = MaterialTheme.colors.primary,
                shape = MaterialTheme.shapes.small
            )
            .focusRequester(focusRequester)
            .onFocusChanged {
                // Only focus gains are reported; losing focus calls nothing.
                if (it.isFocused) {
                    model.onFocusChange?.invoke(listItem.value)
                }
            },
        enabled = enabled,
        textStyle = textStyle,
        placeholder = placeholder,
        trailingIcon = trailingIcon,
        singleLine = true,
        shape = shape,
        colors = colors
    )

    // The effect runs once while this branch stays composed; if requestFocus or enabled turns
    // false and back to true, it re-enters and asks for focus again.
    if (model.requestFocus && enabled) {
        DisposableEffect(Unit) {
            focusRequester.requestFocus()
            NoOpDisposable()
        }
    }
}
