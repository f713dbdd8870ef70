/*
 * Carries the payment repository, a LastUsedPaymentMethod and the payment preferences, each fixed
 * at construction.
 */
package app.payment.options

import app.payment.PaymentRepository
import app.payment.lastused.LastUsedPaymentMethod
import app.payment.prefs.PaymentPreferences

class PaymentOptionsUseCase(
    val paymentRepository: PaymentRepository,
    val lastUsedPaymentMethod: LastUsedPaymentMethod,
    val paymentPreferences: PaymentPreferences,
)
