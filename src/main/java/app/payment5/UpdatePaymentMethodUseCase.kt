/*
 * Wires the steps of changing a booking's payment method to Google Pay. The concrete gateway,
 * loader and booking-update types come in through the constructor but are kept only as their
 * interfaces. One method turns raw Google Pay data into a GooglePayMethod and reports the result
 * through callbacks. The other loads an edited copy of a booking into the loader and then runs the
 * booking update.
 */
package app.payment5

import app.flow.DelegatingLoader
import app.flow.Loader
import payment3.CreateStripeNativePaymentMethod
import payment3.PaymentMethodCreator
import app.payment4.GooglePaymentRepository
import app.payment4.PaymentRepository
import booking.BookingResult
import domain.Booking2
import domain.BookingStatus2
import com.belronex.core.domain.model.payment.GooglePayMethod
import com.belronex.core.domain.model.payment.PaymentMethod2
import result.Outcome
import updatebooking.UpdateBookingUseCase
import updatebooking.UpdateBookingUseCaseImpl

class UpdatePaymentMethodUseCase(
    session: GooglePaymentRepository,
    paymentGateway: CreateStripeNativePaymentMethod,
    bookingRepository: DelegatingLoader,
    bookingStore: UpdateBookingUseCaseImpl,
) {
    /**
     * Public, so callers can reach the payment repository through this use case; nothing in this
     * class reads it.
     */
    val session: PaymentRepository = session
    private val paymentGateway: PaymentMethodCreator = paymentGateway
    private val bookingRepository: Loader = bookingRepository
    private val bookingStore: UpdateBookingUseCase = bookingStore

    suspend fun createGooglePayPaymentMethod(
        paymentData: String?,
        onFailure: () -> Unit,
        onSuccess: (GooglePayMethod) -> Unit,
    ) {
        // A null paymentData calls onFailure and returns at once, so the gateway is never called
        // without data; an ErrorOutcome also ends in onFailure, and only a SuccessOutcome passes
        // its data to onSuccess.
        when (val creation = paymentGateway.createPaymentMethod(paymentData ?: return onFailure())) {
            is Outcome.ErrorOutcome -> onFailure.invoke()
            is Outcome.SuccessOutcome -> onSuccess.invoke(creation.data)
        }
    }


    suspend fun updatePaymentMethodInMemoryBooking(
        selectedBooking: Booking2,
        selectedPaymentMethod: PaymentMethod2,
    ): BookingResult {
        // copy leaves selectedBooking as it was; only the new instance carries the
        // confirmation-pending status and the chosen method.
        val bookingWithNewPaymentMethod = selectedBooking.copy(
            status = BookingStatus2.CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION,
            paymentMethod = selectedPaymentMethod,
        )
        bookingRepository.load(
            bookingWithNewPaymentMethod
        )
        // updateBooking takes no booking argument, so the copy is loaded first; its BookingResult
        // is returned unchanged.
        val callResult = bookingStore.updateBooking()
        return callResult
    }
}
