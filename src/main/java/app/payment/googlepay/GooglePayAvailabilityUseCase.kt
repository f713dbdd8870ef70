/*
 * Carries a GooglePaymentRepository under the name walletPaymentsDataSource, fixed at
 * construction.
 */
package app.payment.googlepay

import app.payment4.GooglePaymentRepository

class GooglePayAvailabilityUseCase(
    val walletPaymentsDataSource: GooglePaymentRepository,
)
