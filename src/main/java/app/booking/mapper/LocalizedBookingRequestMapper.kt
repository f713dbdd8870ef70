/*
 * Extends BookingRequestMapper by fixing its mapper to StandardBookingMapper and adding a locale
 * provider. The user settings and payment repository pass straight through to the parent.
 */
package app.booking.mapper

import app.config.StandardBookingMapper
import app.locale.LocaleProvider
import app.payment.PaymentRepository
import app.user.settings.usecase.UserSettingsUseCase

class LocalizedBookingRequestMapper(
    userSettingsUseCase: UserSettingsUseCase,
    paymentRepository: PaymentRepository,
    val localeProvider: LocaleProvider,
) : BookingRequestMapper(userSettingsUseCase, paymentRepository, StandardBookingMapper)
