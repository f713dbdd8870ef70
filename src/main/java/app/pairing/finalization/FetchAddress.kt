/*
 * Loads the current booking's pickup and destination addresses into the view model, posts the
 * destination description, then loads the fare.
 */
package app.pairing.finalization

import result.Outcome

suspend fun PairingFinalizationViewModel.fetchAddress() {
    val outcome = currentBookingAddressesFetcher.fetchAddresses()
    // Any non-success outcome leaves the addresses untouched and skips loadFare.
    if (outcome is Outcome.SuccessOutcome) {
        val addresses = outcome.data
        pickupAddress = addresses.pickup
        dropoffAddress = addresses.destination
        addressMessage.postValue(addresses.destination?.description)
        // The fare is loaded only after both addresses are stored.
        loadFare()
    }
}
