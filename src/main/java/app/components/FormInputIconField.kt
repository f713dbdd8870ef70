/*
 * Renders a form field as a column: an optional title, then a row with the value or hint and an
 * optional trailing icon, then an optional error line.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.cell.model.InputFieldModel

/**
 * A labelled value with an optional trailing icon; a tap runs the model's action.
 */
@Composable
fun FormInputIconField(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = false,
    model: InputFieldModel = InputFieldModel(),
) {
    // Copied into a local so that the null check below lets it pass as a non-null click handler.
    val onClick = model.onClick
    // Clickable only when enabled and an action exists. isEnabled defaults to false, so callers
    // must pass true.
    Column(modifier = if (isEnabled && onClick != null) modifier.clickable(onClick = onClick) else modifier) {
        model.title?.let { Text(text = it) }
        Row {
            // Shows the value, else the hint, else nothing. The text takes the spare width, so the
            // icon stays at the end.
            Text(text = model.value ?: model.hint.orEmpty(), modifier = Modifier.weight(1f))
            model.trailingIcon?.let { Icon(painter = painterResource(it.resourceId), contentDescription = it.contentDescription) }
        }
        model.errorText?.let { Text(text = it) }
    }
}
