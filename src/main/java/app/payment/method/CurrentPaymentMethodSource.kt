/*
 * Carries the CurrentBookingUseCase it is constructed with, as a public property.
 */
package app.payment.method

import app.booking3.CurrentBookingUseCase

class CurrentPaymentMethodSource(
    val currentBookingUseCase: CurrentBookingUseCase,
)
