/*
 * Fetches the drivers near a point through the nearby-vehicles API and turns the network result
 * into an Outcome holding domain drivers.
 */
package app.nearby

import app.error.AppError
import app.mapping.BookingMapper
import app.network.NetworkClient
import app.support.BookingLogHelper
import app.util2.NetworkResult
import availability.AvailabilityStatus
import domain.DomainDriver
import result.Outcome

/**
 * Asks the passenger API for the drivers around a point.
 */
class NearbyVehiclesNetworkDataSource(private val api: NetworkClient<NearbyVehiclesApi>) : NearbyVehiclesService {

    override suspend fun searchNearby(
        latitude: Double,
        longitude: Double,
        radius: Int?,
        type: AvailabilityStatus,
    ): Outcome<List<DomainDriver>> {
        // A success with a null body becomes an empty list, and drivers the mapper turns into null
        // are dropped. A network error keeps its throwable as an app error, and any other result
        // gets a generic error.
        return when (val networkResult = api.safeCall { api.value.searchNearby(latitude, longitude, radius, type) }) {
            is NetworkResult.NetworkSuccess ->
                Outcome.SuccessOutcome(networkResult.data.orEmpty().mapNotNull { BookingMapper.toDomainDriver(it, null) })

            is NetworkResult.NetworkError ->
                Outcome.ErrorOutcome(BookingLogHelper.toAppError(networkResult.throwable))

            else -> Outcome.ErrorOutcome(AppError("network error - unable to get nearby vehicles"))
        }
    }
}
