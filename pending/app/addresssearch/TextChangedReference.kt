/*
 * Handles each text edit: stores the new field value, cancels the pending lookup, and, unless the
 * text equals the selected address's description, starts a new delayed suggestion fetch on the
 * default dispatcher.
 */
package app.addresssearch

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class TextChangedReference(private val viewModel: SearchAddressViewModel) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        viewModel.inputState.value = value
        val query: String = value.text
        viewModel.detailsJob?.cancel()
        if (query == viewModel.selectedAddress?.description)
            return
        viewModel.detailsJob = viewModel.viewModelScope.launch(Dispatchers.Default) {
            fetchSuggestionsDelayed(viewModel, query)
        }
    }
}
