/*
 * Carries a PaymentSession, under the name stripeDataSource, set at construction.
 */
package app.payment.stripe

import app.payment4.PaymentSession

class StripeSetupUseCase(
    val stripeDataSource: PaymentSession,
)
