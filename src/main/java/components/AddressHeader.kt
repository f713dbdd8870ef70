package components

import androidx.compose.runtime.Composable
import model.HeaderModel

/** The address-search screen's toolbar: title and back arrow. */
@Composable
fun AddressHeader(model: HeaderModel) {
    ToolbarText(model)
}
