package app.pairing.finalization

/** The payment selector set another method on the paired ride (PaymentSelectedRef): the pay screen shows it. */
class OnPaymentSelectedCoroutine(private val viewModel: PairingFinalizationViewModel) {

    suspend operator fun invoke() = viewModel.onPaymentSelected()
}
