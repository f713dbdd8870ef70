package app.remote.verification

import app.error.AppError
import app.network.NetworkClient
import app.util2.NetworkResult
import bookingcache.BookingCache
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.TormeTec
import result.Outcome
import result.Result
import app.support.BookingLogHelper.toAppError

/**
 * Reads a booking back from the booking API (with the version its ETag header carries) and sends the
 * passenger's position for it, so that the booking repository can poll for a booking's new version.
 */
class VerificationDataSource(
    val networkClient: NetworkClient<VerificationApi>,
) : BookingCache {

    override suspend fun getBooking(bookingId: String, traceId: String?): Outcome<Booking> {
        return when (val result = networkClient.execute { networkClient.api.getBooking(bookingId, traceId) }) {
            is NetworkResult.NetworkSuccess -> {
                result.data?.let { booking ->
                    // The ETag header carries the booking's version, without its surrounding quotes
                    val etagVersion = result.headers?.get("etag")?.replace("\"", "")?.toIntOrNull()
                    Outcome.SuccessOutcome(booking.copy(version = etagVersion ?: booking.version))
                } ?: Outcome.ErrorOutcome(AppError("network response error - invalid null response body"))
            }

            is NetworkResult.NetworkError -> Outcome.ErrorOutcome(result.error.toAppError())

            else -> Outcome.ErrorOutcome(AppError("network error - unable to get booking"))
        }
    }

    override suspend fun updateTormeTec(bookingId: String, tormeTec: TormeTec): Result {
        return when (val result = networkClient.execute { networkClient.api.updateLocation(bookingId, tormeTec) }) {
            is NetworkResult.NetworkSuccess -> Result.Loading
            is NetworkResult.NetworkError -> Result.ErrorResult(result.error.toAppError())
            else -> Result.ErrorResult(AppError("network error - unable to update booking location"))
        }
    }
}
