/*
 * No-argument callback that calls onDateSelected on the given OfferViewModelImpl.
 */
package app.actions

import app.booking.offer.OfferViewModelImpl

public class OnDateSelectedRef(private val receiver: OfferViewModelImpl) : () -> Unit {
  override fun invoke() {
    receiver.onDateSelected()
  }
}
