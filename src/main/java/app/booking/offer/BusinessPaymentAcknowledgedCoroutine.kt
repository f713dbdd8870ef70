/*
 * Stores the selected flag through nativePayUseCase, then sends the booking request.
 */
package app.booking.offer

internal suspend fun OfferViewModelImpl.businessPaymentAcknowledgedCoroutine(selected: Boolean) {
    nativePayUseCase.write(selected)
    sendBookingRequest()
}
