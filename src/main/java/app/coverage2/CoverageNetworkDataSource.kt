/*
 * Answers service-area checks by calling the coverage endpoint and turning its network result into
 * an Outcome. A success needs both a body and a coverage flag; every other case becomes an
 * ErrorOutcome carrying an AppError.
 */
package app.coverage2

import app.support.BookingLogHelper.toAppError
import app.error.AppError
import app.util2.ApiHolder
import app.util2.NetworkResult
import geofence.ServiceAreaChecker
import result.Outcome

class CoverageNetworkDataSource(
    private val api: ApiHolder<CoverageApi>
) : ServiceAreaChecker {

    override suspend fun isWithinServiceArea(latitude: Double, longitude: Double): Outcome<Boolean> {
        return when (
            val response = api.execute {
                api.service.getCoverage(latitude = latitude, longitude = longitude)
            }
        ) {

            is NetworkResult.NetworkSuccess -> {
                // Two nulls are told apart: a missing body and a body whose coverage field is null
                // each get their own error message.
                response.data?.let { coverageResponse ->
                    coverageResponse.coverage?.let { coverage ->
                        Outcome.SuccessOutcome(coverage)
                    } ?: Outcome.ErrorOutcome(AppError("network response error - coverage is null"))

                } ?: Outcome.ErrorOutcome(AppError("network response error - invalid null response body"))
            }
            is NetworkResult.NetworkError -> Outcome.ErrorOutcome(response.error.toAppError())
            is NetworkResult.NetworkUnknownError -> Outcome.ErrorOutcome(AppError("network error - unable to get coverage"))
        }
    }
}
