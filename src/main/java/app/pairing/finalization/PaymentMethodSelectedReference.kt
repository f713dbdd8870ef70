/*
 * A no-argument callback that clears the selected payment method, then calls onBookingCancelled.
 */
package app.pairing.finalization

class PaymentMethodSelectedReference(
    private val viewModel: PairingFinalizationViewModel
) : () -> Unit {

    override fun invoke() {
        // Cleared before onBookingCancelled runs, so that call already sees no selection.
        viewModel.selectedPaymentMethod = null
        viewModel.onBookingCancelled()
    }
}
