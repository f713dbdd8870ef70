/*
 * Carries four collaborators set at construction: the payment repository, a LastUsedPaymentMethod,
 * the payment preferences and the payment options use case.
 */
package app.payment.defaults

import app.payment.PaymentRepository
import app.payment.lastused.LastUsedPaymentMethod
import app.payment.options.PaymentOptionsUseCase
import app.payment.prefs.PaymentPreferences

class DefaultPaymentMethodUseCase(
    val paymentRepository: PaymentRepository,
    val lastUsedPaymentMethod: LastUsedPaymentMethod,
    val paymentPreferences: PaymentPreferences,
    val paymentOptionsUseCase: PaymentOptionsUseCase,
)
