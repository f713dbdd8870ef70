/*
 * Reports, at each invocation, whether the settings' publishable key starts with the live prefix.
 */
package paymentconfig

import app.payments.PaymentSettings
import kz.a_2

internal class LivePublishableKeyProvider(private val settingsProvider: a_2<PaymentSettings>) :
  () -> Boolean {
  override fun invoke() =
    settingsProvider.get().publishableKey.startsWith(prefix = "pk_live")
}
