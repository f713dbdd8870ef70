package app.booking.offer

internal suspend fun OfferViewModelImpl.businessPaymentAcknowledgedCoroutine(selected: Boolean) {
    partnerFleetCheckUseCase.write(selected)
    sendBookingRequest()
}
