/*
 * Looks up full details for a chosen suggestion by its id and stores the result as the selected
 * address; any outcome other than success is ignored, so nothing is selected.
 */
package app.addresssearch

import app.address2.AddressAutoCompleteSuggestion
import result.Outcome

suspend fun SearchAddressViewModel.suggestionSelected(selection: AddressAutoCompleteSuggestion) {
    val result = fetchAddressSuggestionsDetailsUseCase.searchAddress(selection.id)

    if (result !is Outcome.SuccessOutcome) {
        return
    }

    val address = result.data
    setSelectedAddress(address)
}
