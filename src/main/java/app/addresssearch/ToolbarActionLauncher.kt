/*
 * Handles the toolbar's OK action on the default dispatcher. It loads the selected ride through
 * the save use case, empties the suggestion results and posts the empty list, and refreshes the
 * fields and menu. It then starts a separate coroutine to submit the addresses.
 */
package app.addresssearch

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ToolbarActionLauncher(private val viewModel: AddressViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel.saveAddressUseCase.load(viewModel.selectedRide)
            viewModel.suggestionResults.clear()
            // postValue is used because this code runs off the main thread, where LiveData's
            // setValue is not allowed.
            viewModel.suggestionsLiveData.postValue(
                viewModel.mapSuggestions(
                    viewModel.suggestionResults
                )
            )
            viewModel.refreshFieldStates()
            viewModel.postMenuState()
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                requestSubmitAddresses(viewModel)
            }
        }
    }
}
