/*
 * Booking update requests and update confirmations are sent through the API, and each
 * NetworkResult is mapped onto an Outcome. A null success body, a NetworkError and any other
 * result each become an ErrorOutcome. Nothing is logged here, and the methods keep no state beyond
 * the api holder.
 */
package booking3

import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse
import app.error.AppError
import app.util2.ApiHolder
import app.util2.NetworkResult
import result.Outcome
import app.support.BookingLogHelper.toAppError

class UpdateBookingNetworkDataSource(
    private val api: ApiHolder<BookingApi>,
) : BookingUpdateNetworkDataSource {

    override suspend fun requestUpdateBooking(reference: String, body: CreateUpdateBookingRequestBody): Outcome<RequestBookingResponse> {
        // The update is addressed by the existing booking reference, and the body is sent
        // unchanged to updateBookingRequest.
        return when (val result = api.execute { api.service.updateBookingRequest(reference, body) }) {
            is NetworkResult.NetworkSuccess -> {
                // A success whose body is null is reported as an error rather than passed on, so a
                // SuccessOutcome always holds a response.
                result.data?.let {
                    Outcome.SuccessOutcome(it)
                } ?: run {
                    Outcome.ErrorOutcome(AppError("network response error - invalid null response body"))
                }
            }

            is NetworkResult.NetworkError -> {
                Outcome.ErrorOutcome(result.error.toAppError())
            }

            else -> {
                Outcome.ErrorOutcome(AppError("network error - unable to create booking update request"))
            }
        }
    }

    override suspend fun confirmUpdatedBooking(reference: String, customerId: String): Outcome<ConfirmBookingResponse> {
        // Confirming an update calls confirmBooking on the service with the reference and customer
        // id.
        return when (val result = api.execute { api.service.confirmBooking(reference, customerId) }) {
            is NetworkResult.NetworkSuccess -> {
                // run makes the response the receiver, so etag is assigned on it directly. Quotes
                // are stripped, turning a quoted abc into abc, and a missing header leaves etag
                // null.
                result.data?.run {
                    // Etag is returned from the header
                    etag = result.headers?.get("etag")
                        ?.let { header -> header.replace("\"", "") }

                    Outcome.SuccessOutcome(this)
                } ?: run {
                    Outcome.ErrorOutcome(AppError("network response error - invalid null response body"))
                }
            }

            is NetworkResult.NetworkError -> {
                Outcome.ErrorOutcome(result.error.toAppError())
            }

            else -> {
                // Any result other than success or NetworkError ends here with a fixed message
                // instead of the underlying details.
                Outcome.ErrorOutcome(AppError("network error - unable to confirm booking update"))
            }
        }
    }
}
