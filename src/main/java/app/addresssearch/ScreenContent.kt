/*
 * Renders the view model's suggestion LiveData through AddressSuggestions. When no modifier is
 * given, it falls back to the empty Modifier.
 */
package app.addresssearch

import addressSuggestions.AddressSuggestions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ScreenContent(
    viewModel: AddressViewModel,
    modifier: Modifier?,
) {
    AddressSuggestions(viewModel.suggestionsLiveData, modifier ?: Modifier)
}
