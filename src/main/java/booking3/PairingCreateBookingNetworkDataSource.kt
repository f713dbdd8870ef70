/*
 * Turns booking-pairing API calls into Outcome values. Each of the three operations wraps its
 * request in serviceProvider.call and then maps the result. NetworkSuccess becomes SuccessOutcome,
 * NetworkError is converted through toAppError, and any other NetworkResult gets a fixed AppError
 * message. Only cancelBooking logs, through the two private helpers. The class keeps no state
 * beyond the injected ApiHolder.
 */
package booking3

import app.error.AppError
import app.logging.AppLogger
import app.support.BookingLogHelper
import app.support.BookingLogHelper.toAppError
import app.util2.ApiHolder
import app.util2.NetworkResult
import com.belronex.core.data.model.booking.network.AbortPaymentFailedBody
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse
import result.Outcome

class PairingCreateBookingNetworkDataSource(
    private val serviceProvider: ApiHolder<BookingApi>,
) : BookingRemoteSource {
    override suspend fun requestBooking(
        body: CreateUpdateBookingRequestBody,
    ): Outcome<RequestBookingResponse> {
        // A successful call with a null body is still reported as an error, so a SuccessOutcome
        // from here always holds a non-null response.
        return when (
            val result =
                serviceProvider.call {
                    serviceProvider.api.requestPairBooking(createBookingRequestBody = body)
                }
        ) {
            is NetworkResult.NetworkSuccess ->
                result.data
                    ?.let { response ->
                        Outcome.SuccessOutcome(response)
                    }
                    ?: Outcome.ErrorOutcome(
                        AppError("network response error - invalid null response body"),
                    )

            is NetworkResult.NetworkError ->
                Outcome.ErrorOutcome(toAppError(result.error))

            else -> {
                // Any result that is neither success nor error ends up here, and its cause is
                // dropped in favour of this fixed message.
                Outcome.ErrorOutcome(
                    AppError("network error - unable to create booking pairing request"),
                )
            }
        }
    }

    override suspend fun confirmBooking(
        bookingId: String,
        pairingId: String,
    ): Outcome<ConfirmBookingResponse> =
        when (
            val result =
                serviceProvider.call {
                    serviceProvider.api.confirmPairBooking(bookingId, pairingId)
                }
        ) {
            is NetworkResult.NetworkSuccess -> {
                // The etag is written onto the response object itself before it is wrapped. Every
                // double quote is removed, not only the outer pair, so "\"abc\"" is stored as abc.
                // If the headers or the etag entry are missing, etag is set to null.
                result.data
                    ?.let {
                        // The etag header value comes back quoted; store it without the quotes
                        it.etag =
                            result.headers
                                ?.get("etag")
                                ?.replace("\"", "")
                        Outcome.SuccessOutcome(it)
                    }
                    ?: Outcome.ErrorOutcome(
                        AppError("network response error - invalid null response body"),
                    )
            }

            is NetworkResult.NetworkError -> Outcome.ErrorOutcome(toAppError(result.error))
            else ->
                Outcome.ErrorOutcome(
                    AppError("network error - unable to confirm booking pairing"),
                )
        }

    override suspend fun cancelBooking(
        paymentId: String,
        reason: String,
    ): Outcome<Unit> =
        when (
            val result =
                serviceProvider.call {
                    serviceProvider.api.abortPaymentFailed(paymentId, AbortPaymentFailedBody(reason))
                }
        ) {
            is NetworkResult.NetworkSuccess -> {
                // Any response body is ignored here, because only the call's success matters and
                // the outcome carries Unit.
                logDebug(msg = "Abort Payment Failed, Success id=$paymentId")
                Outcome.SuccessOutcome(Unit)
            }

            is NetworkResult.NetworkError -> {
                // The raw error and the payment id are logged before the error is converted, so
                // the log keeps detail that the AppError may not.
                logError(msg = "Abort Payment Failed Error id=$paymentId - ${result.error}")
                Outcome.ErrorOutcome(toAppError(result.error))
            }

            else -> {
                logError(msg = "Abort Payment Failed Error - network error - unable to abort payment failed id=$paymentId")
                Outcome.ErrorOutcome(AppError("network error - unable to abort payment failed"))
            }
        }

    /**
     * Tags the entry with this instance's log tag and passes remote = true. Only cancelBooking
     * calls it.
     */
    private fun logDebug(msg: String) {
        AppLogger.debug(
            tag = BookingLogHelper.logTag(this@PairingCreateBookingNetworkDataSource),
            message = msg,
            remote = true,
        )
    }

    /**
     * Mirrors logDebug at error level and is used on both failure branches of cancelBooking.
     */
    private fun logError(msg: String) {
        AppLogger.error(
            tag = BookingLogHelper.logTag(this@PairingCreateBookingNetworkDataSource),
            message = msg,
            remote = true,
        )
    }
}
