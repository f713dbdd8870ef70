/*
 * Reacts to a payment selection by fetching payment info again.
 */
package app.pairing.finalization

suspend fun PairingFinalizationViewModel.onPaymentSelected() {
    fetchPaymentInfo()
}
