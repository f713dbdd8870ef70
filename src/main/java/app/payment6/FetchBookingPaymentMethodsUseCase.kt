/*
 * Wraps another payment-methods use case and, on success, replaces the selected method with the
 * one stored on the current booking. The delegate runs first, and only a successful list triggers
 * the booking lookup. A missing booking and a delegate failure both become ErrorOutcome with fixed
 * messages, which drops the original error.
 */
package app.payment6

import app.booking3.CurrentBookingUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl as CurrentBookingUseCaseImpl
import app.error.AppError
import booking2.BookingLookupResult
import domain.Booking2
import com.belronex.core.domain.model.payment.PaymentMethod2
import domain.payment.Route2
import result.Outcome

class FetchBookingPaymentMethodsUseCase(
    private val delegate: FetchPaymentMethodsUseCase,
    paymentMethodsSource: CurrentBookingUseCaseImpl,
) : FetchPaymentMethodsUseCase {

    /**
     * Held as the interface type, while the constructor requires the in-memory implementation.
     */
    private val paymentMethodsSource: CurrentBookingUseCase = paymentMethodsSource

    override suspend fun fetchPaymentMethods(): Outcome<Route2<PaymentMethod2>> {
        val paymentMethods: Outcome<Route2<PaymentMethod2>> = delegate.fetchPaymentMethods()
        return when (paymentMethods) {
            is Outcome.SuccessOutcome -> {
                val bookingResult: BookingLookupResult = paymentMethodsSource.fetchCurrentBooking()
                // Placed and not-placed bookings are handled the same way; only NoBooking fails,
                // even though the payment list was already fetched.
                when (bookingResult) {
                    is BookingLookupResult.NotPlacedBooking -> Outcome.SuccessOutcome(
                        data = modifySelectedPaymentMethod(
                            paymentMethods.data,
                            bookingResult.domainBooking,
                        ),
                    )
                    is BookingLookupResult.NoBooking -> Outcome.ErrorOutcome(
                        error = AppError("Unable to fetch current booking"),
                    )
                    is BookingLookupResult.PlacedBooking -> Outcome.SuccessOutcome(
                        data = modifySelectedPaymentMethod(
                            paymentMethods.data,
                            bookingResult.domainBooking,
                        ),
                    )
                }
            }
            is Outcome.ErrorOutcome -> Outcome.ErrorOutcome(error = AppError("Unable to fetch payment methods"))
        }
    }

    /**
     * The booking's method wins whenever it is set, and the list is kept unchanged without
     * checking whether it contains that method. For example, a null booking method returns route
     * itself with its selection untouched.
     */
    private fun modifySelectedPaymentMethod(route: Route2<PaymentMethod2>, booking: Booking2): Route2<PaymentMethod2> {
        return if (booking.paymentMethod != null) {
            Route2(
                selected = booking.paymentMethod,
                paymentMethodsList = route.paymentMethodsList,
            )
        } else {
            route
        }
    }
}
