/*
 * Applies a tapped search result, found by id, to the ride held by the view model. It handles
 * plain suggestions, favourites and recent addresses; an unknown id or any other kind does
 * nothing. addressFieldType decides the target: DefaultFieldType sets the pickup, EmptyFieldType
 * the destination, and via fields replace one entry. Follow-up work is launched in viewModelScope
 * on Dispatchers.Default, while the ride is updated on the calling thread.
 */
package app.addresssearch

import androidx.lifecycle.viewModelScope
import app.address2.AddressAutoCompleteFavourite
import app.address2.AddressAutoCompleteRecent
import app.address2.AddressAutoCompleteSuggestion
import fieldmodel.DefaultFieldType
import fieldmodel.EmptyFieldType
import fieldmodel.ViaFieldType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ItemSelectedReference(private val viewModel: AddressViewModel) : (String) -> Unit {

    override fun invoke(id: String) {
        val suggestion = viewModel.findSuggestionById(id) ?: return

        if (suggestion is AddressAutoCompleteSuggestion) {
            // A coordinate fetch still pending from an earlier tap is cancelled first, so only the
            // latest tap's work keeps running.
            viewModel.dismissJob?.cancel()

            val selectedAddress = suggestion.address
            if (selectedAddress.coordinates != null) {
                // Only apply the address while the suggestion is still among the results
                viewModel.suggestionResults.find { it.id == suggestion.id } ?: return
                when (viewModel.addressFieldType) {
                    DefaultFieldType -> {
                        viewModel.selectedRide.pickupAddress = selectedAddress
                    }
                    EmptyFieldType -> {
                        viewModel.selectedRide.destinationAddress = selectedAddress
                    }
                    else -> {
                        // Any other field type, such as a via field, is handed to
                        // replaceSelectedAddress.
                        viewModel.replaceSelectedAddress(selectedAddress)
                    }
                }
                viewModel.viewModelScope.launch(Dispatchers.Default) {
                    suggestionSelectedCoroutine2(viewModel)
                }
            } else {
                // Without coordinates nothing is applied here; the fetch job is kept in dismissJob
                // so the next tap can cancel it.
                viewModel.dismissJob = viewModel.viewModelScope.launch(Dispatchers.Default) {
                    viewModel.fetchMissingCoordinates(suggestion)
                }
            }
        } else if (suggestion is AddressAutoCompleteFavourite) {
            // Favourite analytics run without waiting; the address below is applied at once.
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                favouriteSelectedAction(suggestion, viewModel)
            }

            val suggestionField = viewModel.addressFieldType
            val selectedAddress = suggestion.favourite.address
            when (suggestionField) {
                DefaultFieldType -> {
                    viewModel.selectedRide.pickupAddress = selectedAddress
                }
                EmptyFieldType -> {
                    viewModel.selectedRide.destinationAddress = selectedAddress
                }
                is ViaFieldType -> {
                    // The pair's first element is kept and only its address is replaced, e.g. [(a,
                    // X), (b, null)] at index 1 becomes [(a, X), (b, F)] and viaAddresses becomes
                    // [X, F]. With no index, nothing changes.
                    val selectedAddresses = viewModel.selectedAddresses
                    val index = viewModel.findSelectedIndex()
                    if (index != null) {
                        val code = selectedAddresses[index].first
                        selectedAddresses[index] = Pair(code, selectedAddress)
                        viewModel.selectedRide.viaAddresses = selectedAddresses.filter { it.second != null }.mapNotNull { it.second }
                    }
                }
                else -> {
                    // For other field types no address is written and the field type falls back to
                    // DefaultFieldType.
                    viewModel.addressFieldType = DefaultFieldType
                }
            }

            // Both calls run after every favourite tap, whether or not an address was written.
            viewModel.switchFieldType(null)
            viewModel.completeSelection()
        } else if (suggestion is AddressAutoCompleteRecent) {
            val recentSuggestion = suggestion
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                recentSelectedAction(viewModel)
            }

            // Same placement rules as the favourite branch, using the recent entry's address.
            val suggestionField = viewModel.addressFieldType
            val selectedAddress = recentSuggestion.recent.address
            when (suggestionField) {
                DefaultFieldType -> {
                    viewModel.selectedRide.pickupAddress = selectedAddress
                }
                EmptyFieldType -> {
                    viewModel.selectedRide.destinationAddress = selectedAddress
                }
                is ViaFieldType -> {
                    val selectedAddresses = viewModel.selectedAddresses
                    val index = viewModel.findSelectedIndex()
                    if (index != null) {
                        val code = selectedAddresses[index].first
                        selectedAddresses[index] = Pair(code, selectedAddress)
                        viewModel.selectedRide.viaAddresses = selectedAddresses.filter { it.second != null }.mapNotNull { it.second }
                    }
                }
                else -> {
                    viewModel.addressFieldType = DefaultFieldType
                }
            }

            viewModel.switchFieldType(null)
            viewModel.completeSelection()
        }
    }
}
