/*
 * Wraps a single CurrentPaymentMethodSource, given at construction and publicly readable.
 */
package app.payment.current

import app.payment.method.CurrentPaymentMethodSource

class CurrentPaymentMethodUseCase(
    val currentPaymentMethodSource: CurrentPaymentMethodSource,
)
