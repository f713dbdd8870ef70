/*
 * Carries the payment repository and current booking repository, both fixed at construction.
 */
package app.payment.booking

import app.payment.PaymentRepository
import repository.CurrentBookingRepository

class BookingPaymentUseCase(
    val paymentRepository: PaymentRepository,
    val currentBookingRepository: CurrentBookingRepository,
)
