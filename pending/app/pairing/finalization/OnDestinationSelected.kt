package app.pairing.finalization

import kotlinx.coroutines.delay

/**
 * Waits one second after a destination is chosen, then fetches payment info.
 */
suspend fun PairingFinalizationViewModelImpl.onDestinationSelected() {
    delay(1000)
    fetchPaymentInfo()
}
