/*
 * Loads the currency code from configurationRepository into selectedId, which addCurrentOffer
 * reads as its currency.
 */
package vehiclelist

suspend fun VehicleListViewModel2.fetchCurrencyCode() {
    selectedId = configurationRepository.getCurrencyCode()
}
