/*
 * Loads pre-booking and then promo availability in order, and after that marks notes as available.
 */
package app.booking.offer

suspend fun OfferViewModelImpl.fetchConfig() {
    loadPreBookingAvailability()
    loadPromoCodeAvailability()
    notesAvailableLiveData.postValue(true)
}
