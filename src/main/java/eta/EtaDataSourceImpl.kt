/*
 * Calls EtaApi through ApiHolder.safeCall and turns the NetworkResult into an Outcome. A
 * NetworkSuccess with data becomes SuccessOutcome. A NetworkError is converted to an AppError by
 * BookingLogHelper. A NetworkSuccess with null data, or any other result kind, becomes an
 * ErrorOutcome carrying a fixed message.
 */
package eta

import app.error.AppError
import app.support.BookingLogHelper
import app.util2.ApiHolder
import app.util2.NetworkResult
import com.belronex.core.data.model.eta.EtaResponse
import result.Outcome

class EtaDataSourceImpl(private val api: ApiHolder<EtaApi>) : EtaDataSource {

    override suspend fun getEta(
        latitude: Double,
        longitude: Double
    ): Outcome<EtaResponse> {
        return when (
            val networkResult = api.safeCall {
                api.value.getEta(
                    latitude = latitude,
                    longitude = longitude
                )
            }
        ) {
            is NetworkResult.NetworkSuccess -> {
                // NetworkSuccess can still carry null data, which is reported as an error rather
                // than passed on as a success.
                networkResult.data?.let {
                    Outcome.SuccessOutcome(it)
                } ?: run {
                    Outcome.ErrorOutcome(
                        AppError(
                            "network response error - invalid null response body"
                        )
                    )
                }
            }

            is NetworkResult.NetworkError -> {
                Outcome.ErrorOutcome(
                    BookingLogHelper.toAppError(
                        networkResult.throwable
                    )
                )
            }

            else -> {
                Outcome.ErrorOutcome(
                    AppError(
                        "network error - unable to get eta"
                    )
                )
            }
        }
    }
}
