package app.pairing.finalization

class PaymentMethodSelectedReference(
    private val viewModel: PairingFinalizationViewModelImpl
) : () -> Unit {

    override fun invoke() {
        viewModel.selectedPaymentMethod = null
        viewModel.onBookingCancelled()
    }
}
