/*
 * Sends a domain cancellation reason to the API and folds the network outcome into a Result. A
 * NetworkError keeps its own error, converted to an AppError, and any other non-success outcome
 * gets a fixed message.
 */
package cancellationreason

import app.error.AppError
import app.support.BookingLogHelper.toAppError
import app.remote.RemoteFareSource
import app.util2.ApiHolder
import app.util2.NetworkResult
import cancellation.DomainCancellationReason
import com.belronex.core.data.model.cancellationreason.toCancellationReasonBody
import result.Result

class CancellationReasonRepositoryImpl(private val service: ApiHolder<CancellationReasonApi>) :
    RemoteFareSource {

    override suspend fun fetchFare(bookingId: String, reason: DomainCancellationReason): Result =
        when (
            val apiCall = service.safeApiCall {
                // The body is built inside the lambda passed to safeApiCall, together with the
                // request itself.
                val body = reason.toCancellationReasonBody()
                service.api.sendCancellationReason(bookingId, body)
            }) {
            is NetworkResult.NetworkSuccess -> {
                Result.Loading
            }
            is NetworkResult.NetworkError -> {
                Result.ErrorResult(apiCall.error.toAppError())
            }
            else -> {
                Result.ErrorResult(AppError("network error - unable to create booking rating"))
            }
        }
}
