package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.cell.model.InputFieldModel
import com.belronex.fleetcars.R

/**
 * A form's text field from its model: the hint as label, the value typed (the model's text until then), a clear icon
 * that runs the model's action while it holds text; the keyboard's next action moves on to [nextFocusRequester].
 */
@Composable
fun FormInputField(
    modifier: Modifier,
    singleLine: Boolean,
    model: InputFieldModel,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    focusRequester: FocusRequester? = null,
    nextFocusRequester: FocusRequester? = null,
) {
    val value = model.value ?: model.text.orEmpty()
    OutlinedTextField(
        value = value,
        onValueChange = { model.onValueChange(it, model.tag) },
        modifier = modifier
            .fillMaxWidth()
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .semantics { model.contentDescription?.let { contentDescription = it } },
        enabled = model.isEnabled,
        label = { Text(model.hint.orEmpty()) },
        trailingIcon = model.onAction?.takeIf { value.isNotEmpty() }?.let { clear ->
            { IconButton(onClick = clear) { Icon(painterResource(R.drawable.ic_clear), null) } }
        },
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(onNext = { nextFocusRequester?.requestFocus() }),
        singleLine = singleLine,
    )
}

/** A form's field that is not typed into: it shows the model's value under its hint and runs the model's click. */
@Composable
fun FormClickableField(modifier: Modifier, singleLine: Boolean, model: InputFieldModel) {
    Box(modifier.clickable(enabled = model.onClick != null) { model.onClick?.invoke() }) {
        InputTextField(
            value = model.value ?: model.text.orEmpty(),
            label = model.hint.orEmpty(),
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .semantics { model.contentDescription?.let { contentDescription = it } },
            singleLine = singleLine,
            enabled = false,
        )
    }
}
