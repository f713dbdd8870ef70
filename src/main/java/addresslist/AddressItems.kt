package addresslist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import listitems.AddressListItem

/** The address rows, drawn as the booking's suggestion list draws them. */
@Composable
fun AddressItems(items: List<AddressListItem>, modifier: Modifier = Modifier) {
    addressSuggestions.AddressList(modifier = modifier, items = items)
}
