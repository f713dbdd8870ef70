/*
 * Carries the available payment methods use case and the current booking use case.
 */
package app.payment.selection

import app.booking3.CurrentBookingUseCase

class SelectPaymentMethodUseCase(
    val availablePaymentMethodsUseCase: AvailablePaymentMethodsUseCase,
    val currentBookingUseCase: CurrentBookingUseCase,
)
