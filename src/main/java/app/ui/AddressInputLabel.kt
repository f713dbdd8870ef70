/*
 * Draws one route address field as a single-line text field followed by an action icon in a row.
 * The text, hint and callbacks come from the input field model, and each callback passes the
 * model's tag so that a shared handler can tell the fields apart. The clear button appears only
 * when the model has onClear.
 */
package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.cell.model.InputFieldModel
import com.belronex.fleetcars.R
import cellmodel.IconModel

/** One address field of a route: its text (typed or chosen), its hint, and the field's action icon. */
@Composable
fun FormInputLabel(
    readOnly: Boolean,
    inputFieldModel: InputFieldModel,
    action: IconModel?,
    focusRequester: FocusRequester,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The hint serves three roles: placeholder, accessibility description, and the argument
        // formatted into the clear button's description.
        val hint = inputFieldModel.hint.orEmpty()
        // Focus is reported only when it is gained; losing focus sends nothing to onFocusChange.
        TextField(
            value = inputFieldModel.value.orEmpty(),
            onValueChange = { inputFieldModel.onValueChange(it, inputFieldModel.tag) },
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester)
                .onFocusChanged { if (it.isFocused) inputFieldModel.onFocusChange(true, inputFieldModel.tag) }
                .semantics { contentDescription = hint },
            readOnly = readOnly,
            singleLine = true,
            placeholder = { Text(hint) },
            trailingIcon = inputFieldModel.onClear?.let { clear ->
                {
                    IconButton(onClick = clear) {
                        Icon(painterResource(R.drawable.ic_clear), contentDescription = stringResource(R.string.address_field_clear, hint))
                    }
                }
            },
        )
        // The action icon is measured first, and the weighted text field fills whatever width of
        // the row is left.
        renderIconButton(content = action)
    }
}
