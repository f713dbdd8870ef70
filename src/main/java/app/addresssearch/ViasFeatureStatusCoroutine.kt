/*
 * Passes the configuration repository's expiry check to the caller's callback.
 */
package app.addresssearch

suspend fun loadViasEnabled(result: (Boolean) -> Unit, viewModel: AddressViewModel) {
    result(viewModel.configurationRepository.isConfigurationExpired())
}
