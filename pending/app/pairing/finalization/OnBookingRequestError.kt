/*
 * Handles a failed booking request by handing it straight to onError.
 */
package app.pairing.finalization

suspend fun PairingFinalizationViewModelImpl.onBookingRequestError() {
    onError()
}
