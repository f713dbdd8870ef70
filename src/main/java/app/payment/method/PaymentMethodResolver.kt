/*
 * Carries the configuration repository, a LastUsedPaymentMethod and a PaymentMethodFetcher, all
 * set at construction.
 */
package app.payment.method

import app.payment.lastused.LastUsedPaymentMethod
import domain.configuration.ConfigurationRepository

class PaymentMethodResolver(
    val configurationRepository: ConfigurationRepository,
    val lastUsedPaymentMethod: LastUsedPaymentMethod,
    val paymentMethodFetcher: PaymentMethodFetcher,
)
