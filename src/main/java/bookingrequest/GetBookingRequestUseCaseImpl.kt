/*
 * Builds a booking-create request by filling in a tip and a payment provider name, then handing
 * the booking to an injected builder function. getBookingRequest drives the flow: it keeps any tip
 * already on the booking or loads a default for card-like payment methods, sets passenger notes
 * through the overridable getPaymentReference hook, asks the payment repository for a provider
 * name, and finally calls the builder. Error outcomes from either repository become null rather
 * than failures, so a request is still built.
 */
package bookingrequest

import app.config3.ConfigLoader
import app.payment.PaymentRepository
import app.payment.PaymentRepositoryImpl
import app.tip4.Tip
import app.tip5.FetchDefaultTipUseCase
import com.belronex.core.domain.model.payment.DomainCard
import domain.Booking2 as Booking
import domain.DomainBookingCreateRequest
import result.Outcome
import com.belronex.core.domain.model.payment.ApplePayMethod
import com.belronex.core.domain.model.payment.BusinessDispatchInvoicePaymentMethod
import com.belronex.core.domain.model.payment.GooglePayMethod
import com.belronex.core.domain.model.payment.PaymentMethod2 as PaymentMethod

internal open class GetBookingRequestUseCaseImpl(
    tipRepository: FetchDefaultTipUseCase,
    paymentRepository: PaymentRepositoryImpl,
    private val bookingSubmitter: (booking: Booking, paymentProviderName: String?) -> DomainBookingCreateRequest
) : BookingRequestUseCase {

    private val tipRepository: ConfigLoader = tipRepository
    private val paymentRepository: PaymentRepository = paymentRepository

    override suspend fun getBookingRequest(
        booking: Booking,
    ): DomainBookingCreateRequest {

        // An existing tip wins; getTip runs only when the booking has none, and it may still
        // return null.
        val tip = booking.tip ?: getTip(booking.paymentMethod)

        val bookingRequest = booking.copy(
            tip = tip,
            passengerNotes = getPaymentReference(booking)
        )

        // Reads the payment method from the original booking, which matches the copy because the
        // copy replaced only tip and notes.
        val paymentProviderName = getPaymentProviderName(booking.paymentMethod)

        return bookingSubmitter(bookingRequest, paymentProviderName)
    }

    /**
     * Subclass hook; this default returns the existing notes, so the copy leaves that field
     * unchanged.
     */
    open fun getPaymentReference(booking: Booking): String? {
        return booking.passengerNotes
    }

    private suspend fun getPaymentProviderName(paymentMethod: PaymentMethod?): String? =
        when (paymentMethod) {
            null -> null
            else -> handlePaymentProviderResult(
                paymentRepository.selectPaymentMethod(paymentMethod))
        }

    private fun handlePaymentProviderResult(result: Outcome<String?>): String? =
        when (result) {
            is Outcome.SuccessOutcome -> result.data
            is Outcome.ErrorOutcome -> null
        }

    /**
     * Only card, business invoice, Google Pay and Apple Pay methods load a default tip; any other
     * method, or null, gets no tip without calling the repository.
     */
    private suspend fun getTip(paymentMethod: PaymentMethod?): Tip? = when (paymentMethod) {
        is DomainCard,
        is BusinessDispatchInvoicePaymentMethod,
        is GooglePayMethod,
        is ApplePayMethod -> handleTipResult(
            tipRepository.load(false))
        else -> null
    }

    private fun handleTipResult(result: Outcome<Tip?>): Tip? =
        when (result) {
            is Outcome.SuccessOutcome -> result.data
            is Outcome.ErrorOutcome -> null
        }
}
