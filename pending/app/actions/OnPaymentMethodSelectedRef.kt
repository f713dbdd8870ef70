package app.actions

import app.booking.offer.OfferViewModelImpl

public class OnPaymentMethodSelectedRef(private val receiver: OfferViewModelImpl) : () -> Unit {
  override fun invoke() {
    receiver.onPaymentMethodSelected()
  }
}
