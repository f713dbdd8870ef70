package app.pairing.finalization

suspend fun PairingFinalizationViewModelImpl.onPaymentSelected() {
    fetchPaymentInfo()
}
