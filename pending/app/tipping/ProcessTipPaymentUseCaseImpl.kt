/*
 * Takes a tip payment either at once or in two steps through Google Pay. A request with any other
 * payment method goes to processPayment, which looks up a payment configuration and then asks the
 * booking repository for the result. A Google Pay request is stored in pendingTip and the payment
 * sheet is launched. processPendingTip must then be called with the method Google Pay returns, to
 * finish the charge with the stored booking and amount.
 */
package app.tipping

import app.booking.repository.BookingRepository
import app.booking.repository.BookingRepositoryImpl
import app.payment.PaymentRepository
import app.payment.PaymentRepositoryImpl
import app.payment4.GooglePayLauncher
import app.payment4.GooglePaymentRepository
import app.tip4.Tip
import domain.payment.GooglePayMethod
import result.Outcome
import tipping.ProcessTipRequest
import tipping.TipCapturedResponse2
import java.util.Locale

class ProcessTipPaymentUseCaseImpl(
    bookingRepository: BookingRepositoryImpl,
    paymentRepositoryImpl: PaymentRepositoryImpl,
    googlePaymentRepository: GooglePaymentRepository,
) : ProcessTipPaymentUseCase {

    private val paymentRepository: BookingRepository = bookingRepository
    private val paymentConfigProvider: PaymentRepository = paymentRepositoryImpl
    private val googlePayClient: GooglePayLauncher = googlePaymentRepository

    // Kept while a Google Pay payment is in progress, until its payment method arrives
    private var pendingTip: ProcessTipRequest? = null

    override suspend fun processTipPayment(
        processTipMessage: ProcessTipRequest
    ): Outcome<TipCapturedResponse2> {
        // Any earlier unfinished Google Pay tip is dropped, so a later processPendingTip can only
        // complete the most recent request.
        pendingTip = null
        return if (processTipMessage.paymentMethod is GooglePayMethod) {
            startTipGooglePayPayment(processTipMessage)
        } else {
            processPayment(processTipMessage)
        }
    }

    override suspend fun processPendingTip(
        googlePayMethod: GooglePayMethod
    ): Outcome<TipCapturedResponse2> {

        val pendingTip = pendingTip

        if (pendingTip != null) {

            // Booking and amount come from the stored request, while the payment method is the one
            // Google Pay returned.
            val processTipRequest = ProcessTipRequest(
                pendingTip.bookingId,
                Tip(pendingTip.tip.monetaryAmount),
                googlePayMethod
            )

            return processPayment(processTipRequest)

        } else {
            // There is no stored request here, for example when none was started or a newer
            // request with another method cleared it, so an error with no detail is returned.
            return Outcome.ErrorOutcome(null)
        }

    }

    private suspend fun processPayment(
        processTipMessage: ProcessTipRequest
    ): Outcome<TipCapturedResponse2> {
        val languageCode = Locale.getDefault().language
        return paymentConfigProvider
            .selectPaymentMethod(processTipMessage.paymentMethod)
            .let { paymentConfigOutcome ->
                when (paymentConfigOutcome) {
                    is Outcome.ErrorOutcome<String?> -> Outcome.ErrorOutcome(null)
                    is Outcome.SuccessOutcome<String?> -> {
                        paymentRepository
                            .getBookingPrice(
                                processTipMessage,
                                paymentConfigOutcome.data,
                                languageCode
                            )
                    }
                }
            }
    }

    private suspend fun startTipGooglePayPayment(
        processTipMessage: ProcessTipRequest,
    ): Outcome<TipCapturedResponse2> {

        // Stored before the amount check, so the request stays pending even when the amount is
        // missing.
        pendingTip = processTipMessage

        val amount = processTipMessage.tip.monetaryAmount.amountAsType ?: return Outcome.ErrorOutcome(
            null
        )

        googlePayClient.pay(amount.toDouble())
        // Success with no data only means the sheet was launched; nothing has been charged yet.
        return Outcome.SuccessOutcome(null)
    }

}
