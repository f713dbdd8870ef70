/*
 * Implements ManageBookingDataSource by running each BookingApi call through ApiHolder.execute and
 * mapping the NetworkResult it yields into Outcome or Result. Every method handles three cases:
 * NetworkSuccess; NetworkError, whose error is converted with toAppError; and any other variant,
 * which becomes an AppError with a fixed message. Only cancelBooking writes remote log entries.
 */
package booking3

import app.error.AppError
import app.logging.AppLogger
import app.support.logTag
import app.support.BookingLogHelper.toAppError
import app.util2.ApiHolder
import app.util2.NetworkResult
import com.belronex.core.data.model.Metadata
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingTipPaymentBody
import com.belronex.core.data.model.booking.network.TipCapturedResponse
import com.belronex.core.data.model.booking.network.UpdateBookingTipRequestBody
import result.Outcome
import result.Result

class ManageBookingNetworkDataSource(private val api: ApiHolder<BookingApi>) : ManageBookingDataSource {

    override suspend fun cancelBooking(bookingId: String) : Result{
        // The cancel endpoint returns no body, so a success is reported as Result.Loading. Both
        // failure branches log a remote error and yield ErrorResult.
        return when (val result = api.execute { api.api.cancelBooking(bookingId) }) {
            is NetworkResult.NetworkSuccess -> {
                AppLogger.debug(logTag(), "Cancel Booking Success, id=$bookingId, v1/bookings/{bookingId}/cancel", remote = true)
                Result.Loading
            }

            is NetworkResult.NetworkError -> {
                AppLogger.error(logTag(), "Cancel Booking Error - ${result.error}", remote = true)
                Result.ErrorResult(result.error.toAppError())
            }

            else -> {
                AppLogger.error(logTag(), "Cancel Booking Error - network error - unable to cancel booking", remote = true)
                Result.ErrorResult(AppError("network error - unable to cancel booking"))
            }
        }
    }

    override suspend fun updateBookingTip(
        bookingId: String,
        body: UpdateBookingTipRequestBody
    ): Outcome<Metadata> {
        // A success yields only Metadata carrying the response's etag header, and the Void body is
        // never read.
        return when (val networkResult = api.execute { api.api.updateBookingTip(bookingId, body) }) {
            is NetworkResult.NetworkSuccess -> {
                // ETag header value without its surrounding quotes
                val responseEtag = networkResult.headers?.get("etag")?.replace("\"", "")
                // If the headers are null or hold no etag entry, Metadata gets null. Otherwise
                // every double quote is removed, so a header value of "abc" becomes abc.
                val resultValue = Metadata(responseEtag)
                Outcome.SuccessOutcome(resultValue)
            }

            is NetworkResult.NetworkError -> {
                val error = networkResult.error
                Outcome.ErrorOutcome(error.toAppError())
            }

            else -> {
                Outcome.ErrorOutcome(AppError("network error - unable to update booking tip"))
            }
        }
    }

    override suspend fun processTipPayment(
        bookingId: String,
        lang: String,
        body: BookingTipPaymentBody
    ): Outcome<TipCapturedResponse> {
        return when (val networkResult = api.execute { api.api.processTipPayment(bookingId, lang, body) }) {
            is NetworkResult.NetworkSuccess -> {
                // A success with a null body becomes an ErrorOutcome, so a SuccessOutcome always
                // holds a non-null TipCapturedResponse.
                networkResult.body?.let {
                    Outcome.SuccessOutcome(it)
                } ?: let {
                    Outcome.ErrorOutcome(AppError("network response error - invalid null response body"))
                }
            }

            is NetworkResult.NetworkError -> {
                val error = networkResult.error
                Outcome.ErrorOutcome(error.toAppError())
            }

            else -> {
                Outcome.ErrorOutcome(AppError("network error - unable process tips"))
            }
        }
    }

    override suspend fun getActiveBookings(limit: Int?): Outcome<List<Booking>> {
        // A null limit stays null, so the query parameter is left out; a limit of 5, for example,
        // is sent as limit=5.
        return when (val networkResult = api.execute { api.api.getActiveBookings(limit?.toString()) }) {
            is NetworkResult.NetworkSuccess -> {
                // An empty list is still a SuccessOutcome, and only a missing body becomes an
                // error.
                networkResult.body?.let {
                    Outcome.SuccessOutcome(it)
                } ?: let {
                    Outcome.ErrorOutcome(AppError("network response error - invalid null response body"))
                }
            }

            is NetworkResult.NetworkError -> {
                val error = networkResult.error
                Outcome.ErrorOutcome(error.toAppError())
            }

            else -> {
                Outcome.ErrorOutcome(AppError("network error - unable to get bookings"))
            }
        }
    }
}
