/*
 * Each booking call is wrapped in api.execute, and the NetworkResult that comes back is turned
 * into an Outcome, so callers only ever see a success value or an AppError. Every method splits
 * the result three ways: a NetworkSuccess, a NetworkError converted with toAppError, and any other
 * result, which gets a fixed message. Each branch also writes a remote debug or error log tagged
 * with logTag. The methods keep no state beyond the shared api holder, so they can be called in
 * any order.
 */
package booking3

import com.belronex.core.data.model.booking.network.AbortPaymentFailedBody
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse
import app.error.AppError
import app.logging.AppLogger
import app.util2.ApiHolder
import app.util2.NetworkResult
import result.Outcome
import app.support.BookingLogHelper.toAppError
import app.support.logTag

/**
 * Creates, confirms and aborts bookings through the booking API, logging the outcome of each call.
 */
class StandardCreateBookingNetworkDataSource(
    private val api: ApiHolder<BookingApi>,
) : BookingRemoteSource {

    override suspend fun requestBooking(
        body: CreateUpdateBookingRequestBody,
    ): Outcome<RequestBookingResponse> {
        // The service call runs inside api.execute, so failures come back as NetworkResult values
        // rather than as exceptions reaching this code.
        return when (val result = api.execute { api.service.requestBooking(body) }) {
            is NetworkResult.NetworkSuccess -> {
                val response = result.data
                // A success with a null body is still reported as an ErrorOutcome, so a
                // SuccessOutcome always carries a non-null response.
                if (response != null) {
                    AppLogger.debug(logTag(), "Request Booking Success", remote = true)
                    Outcome.SuccessOutcome(response)
                } else {
                    AppLogger.debug(logTag(), "Request Booking Error - invalid null response body", remote = true)
                    Outcome.ErrorOutcome(AppError("network response error - invalid null response body"))
                }
            }

            is NetworkResult.NetworkError -> {
                // The log line carries the error's string form, while the caller receives the
                // error converted by toAppError.
                AppLogger.errorWithException(logTag(), "Request Booking Error - ${result.error}", remote = true)
                Outcome.ErrorOutcome(result.error.toAppError())
            }

            else -> {
                // This branch catches any NetworkResult variant that is neither a success nor a
                // NetworkError, and it replaces the details with a fixed message.
                AppLogger.errorWithException(logTag(), "Request Booking Error - network error - unable to create booking request", remote = true)
                Outcome.ErrorOutcome(AppError("network error - unable to create booking request"))
            }
        }
    }

    override suspend fun confirmBooking(
        reference: String,
        customerId: String,
    ): Outcome<ConfirmBookingResponse> {
        return when (val result = api.execute { api.service.submitBookingConfirmation(reference, customerId) }) {
            is NetworkResult.NetworkSuccess -> {
                // The etag is read from the response headers with every double quote removed, so a
                // header value of "abc" in quotes becomes abc. If the headers or the header are
                // absent, etag is set to null, which overwrites whatever the body held.
                result.data?.let { response ->
                    // Etag is returned from the header
                    response.etag = result.headers?.get("etag")
                        ?.let { header -> header.replace("\"", "") }

                    AppLogger.debug(logTag(), "Confirm Booking, Success", remote = true)
                    Outcome.SuccessOutcome(response)
                } ?: run {
                    AppLogger.debug(logTag(), "Confirm Booking Error - invalid null response body", remote = true)
                    Outcome.ErrorOutcome(AppError("network response error - invalid null response body"))
                }
            }

            is NetworkResult.NetworkError -> {
                AppLogger.errorWithException(logTag(), "Confirm Booking Error - ${result.error}", remote = true)
                Outcome.ErrorOutcome(result.error.toAppError())
            }

            else -> {
                AppLogger.errorWithException(logTag(), "Confirm Booking Error - network error - unable to confirm booking", remote = true)
                Outcome.ErrorOutcome(AppError("network error - unable to confirm booking"))
            }
        }
    }

    override suspend fun cancelBooking(
        id: String,
        reason: String,
    ): Outcome<Unit> {
        // The reason text is wrapped in an AbortPaymentFailedBody and sent to abortPaymentFailed
        // for the given id.
        return when (val result = api.execute { api.service.abortPaymentFailed(id, AbortPaymentFailedBody(reason)) }) {
            is NetworkResult.NetworkSuccess -> {
                // Any NetworkSuccess counts as done, because the body is never inspected. The id
                // is put into every log line of this method to trace which booking was aborted.
                AppLogger.debug(logTag(), "Abort Payment Failed, Success id=$id", remote = true)
                Outcome.SuccessOutcome(Unit)
            }

            is NetworkResult.NetworkError -> {
                AppLogger.errorWithException(logTag(), "Abort Payment Failed Error id=$id - ${result.error}", remote = true)
                Outcome.ErrorOutcome(result.error.toAppError())
            }

            else -> {
                AppLogger.errorWithException(logTag(), "Abort Payment Failed Error - network error - unable to abort payment failed id=$id", remote = true)
                Outcome.ErrorOutcome(AppError("network error - unable to abort payment failed"))
            }
        }
    }
}
