/*
 * Stores the suggestion's own address directly, with no detail lookup.
 */
package app.addresssearch

import app.address2.AddressAutoCompleteSuggestion

suspend fun SearchAddressViewModel.suggestionSelectedFallback(selection: AddressAutoCompleteSuggestion) {
    setSelectedAddress(selection.address)
}
