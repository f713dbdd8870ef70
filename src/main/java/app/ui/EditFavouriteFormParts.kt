package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel

// The form parts under the argument names the edit-favourite screen passes.

/** A text field for [model] with its error text under it, shown when [isVisible]. */
@Composable
fun FormInputTextFieldWithIcon(
    modifier: Modifier,
    isVisible: Boolean,
    model: InputFieldModel,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester,
) {
    if (isVisible) {
        Column(modifier) {
            FormInputTextFieldWithIcon(model = model, focusRequester = focusRequester)
            model.errorText?.let { Text(text = it, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption) }
        }
    }
}

/** A read-only field: [model]'s title over its value; a tap runs its onClick. Shown when [isVisible]. */
@Composable
fun FormInputLabel(
    modifier: Modifier,
    isVisible: Boolean,
    model: InputFieldModel,
) {
    if (isVisible) {
        Column(modifier.clickable(enabled = model.onClick != null) { model.onClick?.invoke() }) {
            model.title?.let { Text(text = it, style = MaterialTheme.typography.caption) }
            Text(text = model.value.orEmpty())
        }
    }
}

/** [PrimaryButtonWithColors] with its text (and its loader) in [textColor]. */
@Composable
fun PrimaryButtonWithColors(
    modifier: Modifier,
    primaryButtonModel: PrimaryButtonModel,
    textColor: Color,
    loaderColor: Color,
) = PrimaryButtonWithColors(modifier = modifier, primaryButtonModel = primaryButtonModel, contentColor = textColor)
