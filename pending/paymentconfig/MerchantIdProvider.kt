/*
 * Returns the merchant id taken from the payment settings at each invocation.
 */
package paymentconfig

import app.payments.PaymentSettings
import kz.a_2

internal class MerchantIdProvider(private val settingsProvider: a_2<PaymentSettings>) :
  () -> String {
  override fun invoke() =
    settingsProvider.get().merchantId
}
