/*
 * Resets the search screen when its text is cleared: it drops the current items, publishes the
 * emptied suggestion list, clears address details, the selected address and the input, and then
 * reloads the initial items on the default dispatcher.
 */
package app.addresssearch

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import n2.TextFieldValue

class TextClearedCallback(private val viewModel: SearchAddressViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.currentItems.clear()
        viewModel.suggestions.postValue(viewModel.mapToUiItems(viewModel.currentItems))
        viewModel.addressDetails.postValue(null)
        viewModel.selectedAddress = null
        viewModel.inputState.value = TextFieldValue()
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            loadInitialItems(viewModel, false)
        }
    }
}
