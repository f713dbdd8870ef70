/*
 * Bundles a booking id, an optional tip and a payment method into one request.
 */
package tipping

import app.tip4.Tip
import payment.PaymentMethod2

data class DomainProcessTipRequest(
    val bookingId: String,
    val tip: Tip?,
    val paymentMethod: PaymentMethod2
)
