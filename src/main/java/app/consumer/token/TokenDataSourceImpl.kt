/*
 * Loads a trip's token through TokenApi and turns the NetworkResult from apiCall into an Outcome,
 * so callers get an Outcome instead of a raw Response.
 */
package app.consumer.token

import app.error.AppError
import result.Outcome
import app.support.BookingLogHelper
import app.util2.ApiHolder
import app.util2.NetworkResult
import com.belronex.core.data.model.costumerSdk.RaltaRaTokenResponse

class TokenDataSourceImpl(
    private val api: ApiHolder<TokenApi>
) : TokenDataSource {

    override suspend fun getToken(tripId: String): Outcome<RaltaRaTokenResponse> {
        return when (val result = api.apiCall { api.instance.fetchToken(tripId)}) {
            is NetworkResult.NetworkSuccess -> {
                // A success with no body still counts as failure, because only a non-null body
                // becomes SuccessOutcome.
                result.body?.let {
                    Outcome.SuccessOutcome(it)
                } ?: Outcome.ErrorOutcome(AppError("network response error - invalid null response body"))
            }
            is NetworkResult.NetworkError -> Outcome.ErrorOutcome(BookingLogHelper.toAppError(result.exception))
            else -> Outcome.ErrorOutcome(AppError("network error - unable to get token"))
        }
    }
}
