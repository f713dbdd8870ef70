/*
 * An open base class holding the user settings, the payment repository and a booking mapper typed
 * only as Any.
 */
package app.booking.mapper

import app.payment.PaymentRepository
import app.user.settings.usecase.UserSettingsUseCase

open class BookingRequestMapper(
    val userSettingsUseCase: UserSettingsUseCase,
    val paymentRepository: PaymentRepository,
    val bookingMapper: Any,
)
