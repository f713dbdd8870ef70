/*
 * Carries the configuration repository, the payment repository and a PaymentMethodResolver,
 * reaching the fetcher only through that resolver.
 */
package app.payment.selection

import app.payment.PaymentRepository
import app.payment.method.PaymentMethodResolver
import domain.configuration.ConfigurationRepository

class AvailablePaymentMethodsUseCase(
    val configurationRepository: ConfigurationRepository,
    val paymentRepository: PaymentRepository,
    val paymentMethodResolver: PaymentMethodResolver,
)
