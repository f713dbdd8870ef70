/*
 * Completes payment confirmation after an activity returns. The payment repository interprets the
 * request code and intent. A Loading result lets the flow continue: the gateway's fields are
 * fetched, marked as requiring booking confirmation and submitted back. A Failure from the
 * repository passes straight through.
 */
package booking.confirm

import android.content.Intent
import app.error.AppError
import app.logging.AppLogger
import app.payment.PaymentRepository
import app.payment.PaymentRepositoryImpl
import app.support.BookingLogHelper
import domain.BookingStatus2
import domain.paymentConfirmationStatus
import repository.ElreVioRepository
import result.Outcome.ErrorOutcome
import result.Outcome.SuccessOutcome
import result.Result
import result.Result.ErrorResult as Failure
import result.Result.Loading

class ConfirmPaymentUseCaseImpl(
    bookingRepository: PaymentRepositoryImpl,
    private val paymentGateway: ElreVioRepository
) : ConfirmPaymentUseCase {

    private val bookingRepository: PaymentRepository = bookingRepository

    override suspend fun onConfirmPaymentResult(requestCode: Int, data: Intent?): Result {
        return when (val result = bookingRepository.handleActivityResult(requestCode, data)) {
            is Loading -> {
                // Runs only for Loading; the gateway read must succeed before anything is written.
                when (val outcome = paymentGateway.observeFields()) {
                    is SuccessOutcome -> {
                        // apply sets the status on the fetched object itself and hands that same
                        // object to submitField, whose Result becomes this method's result.
                        paymentGateway
                            .submitField(outcome.data.apply { paymentConfirmationStatus = BookingStatus2.REQUIRES_BOOKING_CONFIRMATION })
                    }
                    is ErrorOutcome -> {
                        // Logged with remote = true before returning a Failure that carries the
                        // same message.
                        AppLogger.errorWithException(
                            BookingLogHelper.logTag(this),
                            message = "Could not update current booking.",
                            remote = true
                        )
                        Failure(AppError("Could not update current booking."))
                    }
                }
            }
            is Failure -> result // We've encountered an error..
        }
    }

    /**
     * Delegates directly to buildPaymentRequest, so the return value is whatever the repository
     * builds.
     */
    override suspend fun attachPaymentMethod(
        bookingId: String,
        paymentMethodId: String
    ) = bookingRepository.buildPaymentRequest(bookingId, paymentMethodId)
}
