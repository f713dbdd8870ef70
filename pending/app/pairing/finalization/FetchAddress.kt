package app.pairing.finalization

import result.Outcome

suspend fun PairingFinalizationViewModelImpl.fetchAddress() {
    val outcome = addressFetcher.fetchAddresses()
    if (outcome is Outcome.SuccessOutcome) {
        val addresses = outcome.data
        pickupAddress = addresses.pickup
        dropoffAddress = addresses.destination
        addressMessage.postValue(addresses.destination?.getDescription())
        fetchFare()
    }
}
