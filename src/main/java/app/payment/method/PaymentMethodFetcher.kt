/*
 * Carries three collaborators fixed at construction: a LastUsedPaymentMethod, the Google Pay
 * availability use case and the payment repository.
 */
package app.payment.method

import app.payment.PaymentRepository
import app.payment.googlepay.GooglePayAvailabilityUseCase
import app.payment.lastused.LastUsedPaymentMethod

class PaymentMethodFetcher(
    val lastUsedPaymentMethod: LastUsedPaymentMethod,
    val googlePayAvailabilityUseCase: GooglePayAvailabilityUseCase,
    val paymentRepository: PaymentRepository,
)
