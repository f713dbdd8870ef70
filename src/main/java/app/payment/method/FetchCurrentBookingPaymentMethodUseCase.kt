/*
 * Reads the current booking from the in-memory booking use case and turns its payment method into
 * an Outcome. Placed and not-placed bookings are handled the same way. An AppError comes back only
 * when there is no booking or the booking's payment method is null.
 */
package app.payment.method

import app.booking3.CurrentBookingUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl as CurrentInMemoryBookingUseCaseImpl
import app.error.AppError
import booking2.BookingLookupResult.NoBooking
import booking2.BookingLookupResult.NotPlacedBooking
import booking2.BookingLookupResult.PlacedBooking
import domain.Booking2
import com.belronex.core.domain.model.payment.PaymentMethod2
import result.Outcome
import result.Outcome.ErrorOutcome
import result.Outcome.SuccessOutcome

class FetchCurrentBookingPaymentMethodUseCase(
    bookingPaymentSource: CurrentInMemoryBookingUseCaseImpl
) : FetchPaymentMethodUseCase {

    /**
     * Held through the CurrentBookingUseCase interface, although the constructor requires the
     * concrete in-memory implementation.
     */
    private val bookingPaymentSource: CurrentBookingUseCase = bookingPaymentSource

    override suspend fun fetchPaymentMethod(): Outcome<PaymentMethod2> {
        return when (val lookupResult = bookingPaymentSource.fetchCurrentBooking()) {
            is PlacedBooking -> lookupResult.domainBooking.toPaymentMethodResult()
            is NotPlacedBooking -> lookupResult.domainBooking.toPaymentMethodResult()
            is NoBooking -> ErrorOutcome(AppError("Failed to find booking."))
        }
    }

    /**
     * Wraps a non-null paymentMethod in SuccessOutcome; a null one becomes an error, so callers
     * can fall back just as they would for a missing booking.
     */
    private fun Booking2.toPaymentMethodResult(): Outcome<PaymentMethod2> {
        return this.paymentMethod?.let { SuccessOutcome(it) }
            ?: ErrorOutcome(AppError("Booking does not have a payment method"))
    }
}
