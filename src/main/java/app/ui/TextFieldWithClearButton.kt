package app.ui

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.belronex.fleetcars.R

/**
 * A text field with a clear button, under the argument names the favourite confirm screen passes:
 * [isEnabled] carries its name-error flag (the field is drawn in error), [isReadOnly] whether the name can be edited.
 */
@Composable
fun TextFieldWithClearButton(
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    onClear: () -> Unit,
    isEnabled: Boolean,
    isReadOnly: Boolean,
    modifier: Modifier = Modifier,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = isReadOnly,
        isError = isEnabled,
        singleLine = true,
        placeholder = { Text(placeholder) },
        trailingIcon = {
            if (isReadOnly && value.isNotEmpty()) {
                IconButton(onClick = onClear) {
                    Icon(painter = painterResource(R.drawable.ic_clear), contentDescription = null)
                }
            }
        },
    )
}
