/*
 * Bridges Stripe's callback for a payment intent confirmation into a suspended coroutine by
 * resuming the given continuation with a Result. A success callback yields Loading when the
 * outcome is 1, and otherwise an error carrying the intent's last payment error code. An error
 * callback may log to the remote error logger first, then resumes with an error whose code is kept
 * only for card exceptions.
 */
package app.payment4

import com.stripe.android.exception.CardException as CardPaymentException
import app.error.AppError
import app.logging.AppLogger
import com.stripe.android.ApiResultCallback as PaymentCallback
import com.stripe.android.PaymentIntentResult as IntentConfirmationResult
import kotlinx.coroutines.runBlocking
import result.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ConfirmPaymentResultCallback(
    val continuation: Continuation<Result>,
    val paymentSession: PaymentSession
) : PaymentCallback<IntentConfirmationResult> {
    override fun onSuccess(result: IntentConfirmationResult) {
        // Outcome 1 means the intent succeeded
        val res: Result = if (result.outcome == 1) {
            Result.Loading
        } else {
            Result.ErrorResult(
                error = AppError(
                    message = "Something went wrong - Intent result outcome was not succeeded.",
                    code = result.intent.lastPaymentError?.code
                )
            )
        }
        // Success here resumes with Loading, not a finished result, so the caller treats
        // confirmation as still in progress.
        continuation.resume(res)
    }

    override fun onError(error: Exception) {
        val logger = paymentSession.logger
        val tag = PaymentSession::class.java.simpleName + ":onConfirmPaymentResult"
        val cardError = error.cause as? CardPaymentException
        // When the cause is not a card exception, cardError is null, every comparison is false and
        // the error is logged; the three listed decline codes are not logged.
        val notRecordingDeclineReasonInCrashlytics = cardError?.code == "card_declined"
                || cardError?.code == "balance_insufficient"
                || cardError?.code == "expired_card"

        if (!notRecordingDeclineReasonInCrashlytics) {
            // runBlocking holds the callback's thread until the logging id is fetched.
            val userId = runBlocking { logger.loggingIdCoroutine() }
            AppLogger.error(
                tag,
                "User id: $userId, decline code: ${cardError?.declineCode}",
                error,
                true
            )
        }
        // This checks the error itself, not its cause, so the decline codes above and the code
        // kept here can differ.
        val continuationResult = if (error is CardPaymentException) {
            Result.ErrorResult(
                error = AppError(
                    message = error.message,
                    code = error.code
                )
            )
        } else {
            Result.ErrorResult(error = AppError(message = error.message))
        }
        continuation.resume(continuationResult)
    }
}
