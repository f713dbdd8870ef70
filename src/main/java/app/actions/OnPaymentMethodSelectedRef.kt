/*
 * No-argument callback that applies the top-level onPaymentMethodSelected, imported from
 * app.booking.offer, to the held view model.
 */
package app.actions

import app.booking.offer.OfferViewModelImpl
import app.booking.offer.onPaymentMethodSelected

public class OnPaymentMethodSelectedRef(private val receiver: OfferViewModelImpl) : () -> Unit {
  override fun invoke() {
    receiver.onPaymentMethodSelected()
  }
}
