/*
 * Draws an editable single-line field whose text and edits belong to the model: the caller
 * supplies the focus requesters, and the Next key action hands focus to the following field, so
 * fields chain in the order the caller wires them.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.cell.model.InputFieldModel
import theme.AppTheme

/** A typed form field: its title, the text field (moving the focus on "next"), its error. */
@Composable
fun KeyboardInputField(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    model: InputFieldModel,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester,
) {
    Column(modifier = modifier) {
        model.title?.let { Text(text = it, style = MaterialTheme.typography.caption) }
        // The text shown comes from model.value, so it changes only when the caller recomposes
        // with a new value; each edit is reported with the model's tag. The field is enabled only
        // when both the caller's flag and the model's allow it, e.g. isEnabled=true with
        // model.isEnabled=false stays disabled. A non-null errorText marks the field as in error.
        TextField(
            value = model.value.orEmpty(),
            onValueChange = { model.onValueChange(it, model.tag) },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            enabled = isEnabled && model.isEnabled,
            placeholder = { Text(text = model.hint.orEmpty(), color = AppTheme.colors.hint) },
            isError = model.errorText != null,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onNext = { nextFocusRequester.requestFocus() }),
            singleLine = true
        )
        // The same errorText that set isError is repeated as a caption under the field.
        model.errorText?.let { Text(text = it, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption) }
    }
}
