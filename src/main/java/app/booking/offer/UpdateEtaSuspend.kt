/*
 * Saves the selected offer's ETA through the profile use case, or null when no offer is selected.
 */
package app.booking.offer

suspend fun OfferViewModelImpl.updateEta() {
    val eta = selectedOffer?.eta
    profileUseCase.save(eta)
}
