package app.pairing.finalization

suspend fun PairingFinalizationViewModelImpl.fetchCurrentBookingInner() {
    onCancelDismiss()
}
