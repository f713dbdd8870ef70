/*
 * Answers a confirmed booking by moving straight on to payment method selection.
 */
package app.booking.offer

internal suspend fun OfferViewModelImpl.bookingConfirmedCoroutine() {
    onSelectPaymentMethod()
}
