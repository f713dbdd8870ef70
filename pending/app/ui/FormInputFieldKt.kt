/*
 * Composables that build labelled form inputs from an InputFieldModel: an auto-complete field, a
 * free-text field with a clear action, and a read-only value that can act as a button, each
 * optionally followed by an icon button. Every field goes through FormInputLabel, which stacks an
 * uppercased title, the field itself, and then either the error text or the subtitle. The model
 * supplies text, hint and callbacks, and input flows back to it through onValueChange and
 * onFocusChange. When model.isFocused is true, the text-based fields ask their FocusRequester for
 * focus once the effect starts.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.cell.model.InputFieldModel
import cellmodel.IconModel
import com.belronex.fleetcars.R
import kotlinx.coroutines.android.awaitFrame
import theme.AppDimens
import theme.PassengerTheme
import java.util.Locale

/**
 * Passes the model's value, hint, suggestions and callbacks to AutoCompleteTextField, and passes
 * enabled and onClick through unchanged.
 */
@Composable
fun FormInputAutoCompleteField(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    model: InputFieldModel = InputFieldModel(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester = FocusRequester(),
    parentFocusRequester: FocusRequester? = null,
    onClick: () -> Unit = {}
) {
    FormInputLabel(
        modifier = modifier,
        model = model
    ) {
        val text = model.value.orEmpty()
        val hintText = model.hint.orEmpty()

        AutoCompleteTextField(
            value = text,
            hint = hintText,
            onValueChange = { value -> model.onValueChange?.invoke(value, model) },
            suggestions = model.suggestions,
            onClear = model.onClear,
            modifier = Modifier
                .focusRequester(focusRequester)
                .focusProperties { parentFocusRequester?.let { next = it } }
                .onFocusChanged { model.onFocusChange?.invoke(it.isFocused) },
            enabled = enabled,
            isError = !model.errorText.isNullOrEmpty(),
            showClear = model.isEnabled,
            focusRequester = focusRequester,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            onClick = onClick
        )
    }

    if (model.isFocused) {
        // Keyed on Unit, so focus is requested once each time model.isFocused turns true and the
        // effect enters composition. Recompositions while it stays true do not request it again.
        DisposableEffect(Unit) {
            focusRequester.requestFocus()
            onDispose { }
        }
    }
}

/**
 * Shows the model's value as a flat button label with an optional trailing icon, with no text
 * editing.
 */
@Composable
fun FormInputIconField(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    model: InputFieldModel = InputFieldModel(),
    icon: IconModel? = null
) {
    FormInputLabel(
        modifier = modifier,
        model = model
    ) {
        Row {
            // Flat, transparent button so the whole value area is clickable when an action is set
            Button(
                onClick = model.onClick ?: {},
                modifier = Modifier.weight(1f),
                enabled = model.onClick != null,
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                shape = PassengerTheme.shapes.button,
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                contentPadding = PaddingValues(0.dp)
            ) {
                // The hint replaces only a null value. An empty string value still renders as
                // empty text.
                Text(text = model.value ?: model.hint.orEmpty())
            }
            icon?.let {
                IconButton(
                    onClick = it.onClick ?: {},
                    modifier = Modifier
                        .widthIn(min = AppDimens.iconButtonMinWidth)
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = AppDimens.iconPadding)
                ) {
                    // contentDescription is null, so accessibility services get no label for this
                    // icon.
                    Icon(painter = painterResource(it.resourceId), contentDescription = null)
                }
            }
        }
    }
}

/**
 * Wraps any field content with the model's title above it and the helper or error line below it.
 * The content slot is drawn between the two in that order.
 */
@Composable
fun FormInputLabel(
    modifier: Modifier = Modifier,
    model: InputFieldModel = InputFieldModel(),
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        if (model.title != null) {
            Text(
                text = model.title.uppercase(Locale.ROOT),
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = dimensionResource(R.dimen.padding_xsmall)
                ),
                color = PassengerTheme.colors.label,
                style = PassengerTheme.typography.overline,
            )
        }

        content()

        // An error message takes the place of the subtitle
        if (model.errorText != null || model.subtitle != null) {
            Text(
                text = model.errorText ?: model.subtitle.orEmpty(),
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = dimensionResource(R.dimen.padding_small),
                    end = 0.dp,
                    bottom = 0.dp,
                ),
                color = if (model.errorText != null) PassengerTheme.colors.error else PassengerTheme.colors.helperText,
                style = PassengerTheme.typography.caption,
            )
        }
    }
}

/**
 * A text field with a clear action and an optional trailing icon, sharing the same focus wiring as
 * the auto-complete field.
 */
@Composable
fun FormInputTextField(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    model: InputFieldModel = InputFieldModel(),
    icon: IconModel? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester = FocusRequester(),
    parentFocusRequester: FocusRequester? = null
) {
    FormInputLabel(
        modifier = modifier,
        model = model
    ) {
        Row {
            val text = model.value.orEmpty()
            val hintText = model.hint.orEmpty()
            // Wraps the model's onClear so clearing also puts focus back into this field. It stays
            // null when the model has no onClear.
            val onClear = model.onClear?.let { clear ->
                {
                    clear()
                    focusRequester.requestFocus()
                }
            }
            TextFieldWithClearButton(
                value = text,
                hint = hintText,
                onValueChange = { value -> model.onValueChange?.invoke(value, model) },
                onClear = onClear,
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester)
                    .focusProperties { parentFocusRequester?.let { next = it } }
                    .onFocusChanged { model.onFocusChange?.invoke(it.isFocused) },
                enabled = enabled,
                isError = !model.errorText.isNullOrEmpty(),
                showClear = model.isEnabled,
                focusRequester = focusRequester,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                visualTransformation = model.visualTransformation
            )
            icon?.let { iconModel ->
                IconButton(
                    onClick = iconModel.onClick ?: {},
                    modifier = Modifier
                        .widthIn(min = AppDimens.iconButtonMinWidth)
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = AppDimens.iconPadding),
                    content = { Icon(painter = painterResource(iconModel.resourceId), contentDescription = null) }
                )
            }
        }
    }

    if (model.isFocused) {
        // Runs once per entry into composition, like the auto-complete field's effect, but as a
        // coroutine so that it can suspend.
        LaunchedEffect(Unit) {
            // Wait for the first frame so the focus target is attached
            awaitFrame()
            // If the requester is still not attached after one frame, the IllegalStateException is
            // swallowed and focus is left where it was.
            try {
                focusRequester.requestFocus()
            } catch (e: IllegalStateException) {
            }
        }
    }
}
