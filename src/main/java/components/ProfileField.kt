/*
 * Binds a single-line TextField to the search model's text, which the field both reads and writes.
 */
package components

import androidx.compose.material.TextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import model.SearchFieldModel

/** The search field: edits the model's text and reports each change. */
@Composable
fun ProfileField(model: SearchFieldModel, modifier: Modifier = Modifier) {
    // The new text is stored in the model before onTextChanged runs, so the field updates even
    // with no listener; the hint doubles as the test tag, and a null hint gives an empty tag and
    // placeholder.
    TextField(
        value = model.text.value,
        onValueChange = {
            model.text.value = it
            model.onTextChanged?.invoke(it)
        },
        modifier = modifier.testTag(model.hint.orEmpty()),
        enabled = model.enabled,
        placeholder = { Text(model.hint.orEmpty()) },
        singleLine = true,
    )
}
