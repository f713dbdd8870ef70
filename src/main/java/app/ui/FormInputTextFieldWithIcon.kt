/*
 * Builds a single-line Material TextField whose every part comes from an InputFieldModel. Typing
 * goes back through the model's onValueChange together with its tag. The model's title, hint,
 * errorText, onClick and trailingIcon each decide whether their part appears. Focus is bound to
 * the passed FocusRequester, so a caller holding that requester can move focus here.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.cell.model.InputFieldModel

/**
 * A text field for [model]: its title as label (and, with [identifier], as the field's tag), its value, its error; a
 * trailing icon runs its onClick (clearing the field).
 */
@Composable
fun FormInputTextFieldWithIcon(
    modifier: Modifier = Modifier,
    identifier: Boolean = false,
    model: InputFieldModel,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester = FocusRequester(),
) {
    // A null value shows an empty field, and the test tag is set only with identifier true and a
    // non-null title. With onClick set but no trailingIcon, the button is empty but still
    // tappable. Error styling is on for any non-null errorText, even an empty one.
    TextField(
        value = model.value.orEmpty(),
        onValueChange = { model.onValueChange(it, model.tag) },
        modifier = modifier.fillMaxWidth().focusRequester(focusRequester)
            .let { if (identifier && model.title != null) it.testTag(model.title) else it },
        enabled = model.isEnabled,
        label = model.title?.let { { Text(text = it) } },
        placeholder = model.hint?.let { { Text(text = it) } },
        trailingIcon = model.onClick?.let { onClick ->
            { IconButton(onClick = onClick) { model.trailingIcon?.let { Icon(painter = painterResource(it.resourceId), contentDescription = it.contentDescription) } } }
        },
        isError = model.errorText != null,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
    )
}
