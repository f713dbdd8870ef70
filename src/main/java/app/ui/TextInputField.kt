/*
 * Renders a single-line-styled text field bound to an InputFieldModel, inside a bordered box. The
 * model owns the text: the field shows the model's value and sends each edit back through
 * onValueChange, so the displayed text only changes once the model's value changes and this
 * recomposes. When the model has a maxCount, a character counter overlays the box's bottom-right
 * corner. If a FocusRequester is passed, it is attached to the field and focus is requested once,
 * when the field enters composition.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.belronex.fleetcars.R
import app.cell.model.InputFieldModel
import style.accentPalette
import style.colorPalette
import style.shapeSet
import style.typographySet
import theme.AppTheme
import theme.Dimens

@Composable
fun TextInputField(
    inputFieldModel: InputFieldModel,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null
) {
    // An empty Modifier makes the later then() a no-op when no requester is given.
    val focusModifier = if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier

    Box(
        modifier = modifier
            .background(colorPalette().background)
            .border(Dimens.inputBorderWidth, colorPalette().border, shapeSet().small)
    ) {
        // The value is read once, so the field and the counter show the same text in a given
        // composition.
        val value = inputFieldModel.value
        // A null value is displayed as empty. The bottom padding keeps the typed text clear of the
        // counter drawn at the bottom end. Hiding every indicator colour leaves the Box border as
        // the only outline.
        TextField(
            value = value ?: "",
            onValueChange = { newText ->
                inputFieldModel.onValueChange(newText, null)
            },
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(bottom = Dimens.inputBottomPadding)
                .then(focusModifier),
            textStyle = typographySet().emphasis.body,
            placeholder = {
                Text(
                    text = inputFieldModel.hint ?: "",
                    color = AppTheme.colors.hint,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body
                )
            },
            shape = shapeSet().small,
            colors = TextFieldDefaults.textFieldColors(
                textColor = colorPalette().text,
                disabledTextColor = colorPalette().text,
                backgroundColor = colorPalette().background,
                cursorColor = accentPalette().cursor,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
        // The counter appears only when both maxCount and value are non-null. For "hello" with
        // maxCount 200, the string resource is formatted with 5 and 200.
        inputFieldModel.maxCount?.let { maxCount ->
            if (value != null) {
                Text(
                    text = stringResource(R.string.notes_max_char_count, value.length, maxCount),
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .align(Alignment.BottomEnd)
                        .padding(Dimens.counterPadding),
                    color = colorPalette().secondaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typographySet().standard.caption
                )
            }
        }
        // Keying on Unit runs this once per entry into composition. Effects run after composition,
        // so the focusRequester modifier is already attached when focus is requested. There is
        // nothing to release on dispose.
        DisposableEffect(Unit) {
            focusRequester?.requestFocus()
            onDispose { }
        }
    }
}
