/*
 * Re-requests suggestions for an empty query, passing showError as the progress flag.
 */
package app.addresssearch

suspend fun SearchAddressViewModel.refreshSuggestions(showError: Boolean) {
    fetchAddressSuggestions(query = "", isCurrentLocation = false, showProgress = showError)
}
