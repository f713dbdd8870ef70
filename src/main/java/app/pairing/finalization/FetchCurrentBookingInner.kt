/*
 * Runs the retried fetch, which for now just calls onCancelDismiss.
 */
package app.pairing.finalization

suspend fun PairingFinalizationViewModel.fetchCurrentBookingInner() {
    onCancelDismiss()
}
