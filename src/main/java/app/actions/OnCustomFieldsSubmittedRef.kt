/*
 * Internal no-argument callback that calls sendBookingRequest on the held OfferViewModelImpl.
 */
package app.actions

import app.booking.offer.OfferViewModelImpl

internal class OnCustomFieldsSubmittedRef(
  private val receiver: OfferViewModelImpl,
) : () -> Unit {
  override fun invoke() {
    receiver.sendBookingRequest()
  }
}
