/*
 * Shows a form field as a column of title, value-or-hint and error text, with taps enabled only
 * for read-only fields.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cell.model.InputFieldModel
import theme.AppTheme

/** A form field: its title, its value (or hint), its error; read-only fields open their screen on a click. */
@Composable
fun InputField(modifier: Modifier = Modifier, readOnly: Boolean, model: InputFieldModel) {
    val onClick = model.onClick
    // Both conditions are needed: an editable field, or one without onClick, gets no clickable
    // modifier.
    Column(modifier = if (readOnly && onClick != null) modifier.clickable(onClick = onClick) else modifier) {
        model.title?.let { Text(text = it, style = MaterialTheme.typography.caption) }
        val value = model.value
        // Null and empty values both fall back to the hint in hint colour; a null hint then draws
        // an empty line.
        if (value.isNullOrEmpty()) Text(text = model.hint.orEmpty(), color = AppTheme.colors.hint, style = AppTheme.typography.body)
        else Text(text = value, style = AppTheme.typography.body)
        // The error line appears only when errorText is set.
        model.errorText?.let { Text(text = it, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption) }
    }
}
