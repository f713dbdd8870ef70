/*
 * Gathers the collaborators that booking creation uses: current booking, rules, request mapping,
 * booking state, submission, change tracking, the booking repository, wallet payments and fare.
 * walletPaymentsDataSource is a GooglePaymentRepository, and currentFareRepository is a
 * PaymentGateway.
 */
package app.booking.create

import app.booking.changes.BookingChangesUseCase
import app.booking.mapper.BookingRequestMapper
import app.booking.repository.BookingRepositoryImpl
import app.booking.rules.BookingRules
import app.booking.state.BookingStateUseCase
import app.booking.submit.SubmitBookingUseCase
import app.booking3.CurrentBookingUseCase
import app.payment4.GooglePaymentRepository
import payment2.PaymentGateway

/**
 * Nine dependencies, each a public val that the constructor sets once, so callers can reach any of
 * them directly.
 */
class CreateBookingUseCase(
    val currentBookingUseCase: CurrentBookingUseCase,
    val bookingRules: BookingRules,
    val bookingRequestMapper: BookingRequestMapper,
    val bookingStateUseCase: BookingStateUseCase,
    val submitBookingUseCase: SubmitBookingUseCase,
    val bookingChangesUseCase: BookingChangesUseCase,
    val bookingRepository: BookingRepositoryImpl,
    val walletPaymentsDataSource: GooglePaymentRepository,
    val currentFareRepository: PaymentGateway,
)
