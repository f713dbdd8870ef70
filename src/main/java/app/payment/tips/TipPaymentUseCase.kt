/*
 * Carries the current booking use case, the booking state use case and the payment preferences,
 * each fixed at construction.
 */
package app.payment.tips

import app.booking.state.BookingStateUseCase
import app.booking3.CurrentBookingUseCase
import app.payment.prefs.PaymentPreferences

class TipPaymentUseCase(
    val currentBookingUseCase: CurrentBookingUseCase,
    val bookingStateUseCase: BookingStateUseCase,
    val paymentPreferences: PaymentPreferences,
)
