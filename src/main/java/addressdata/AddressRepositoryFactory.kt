package addressdata

import addressdomain.AddressRepository
import app.address.DomainAddressList
import app.address.DomainCoordinates
import app.error.AppError
import app.places.data.PlacesNetworkDataSource
import app.util2.NetworkResult
import com.belronex.core.domain.model.address.DomainAddress
import result.Outcome

/**
 * Looks up the addresses at a point through the places service.
 */
class AddressRepositoryFactory(private val dataSource: PlacesNetworkDataSource) : AddressRepository {

    override suspend fun fetchAddresses(lang: String, latitude: Double, longitude: Double, zoomLevel: Int): Outcome<DomainAddressList> {
        val api = dataSource.networkClient
        return when (val result = api.safeCall { api.value.getAddressesAt(lang, latitude, longitude, zoomLevel) }) {
            is NetworkResult.NetworkSuccess -> result.data?.let { response ->
                Outcome.SuccessOutcome(
                    DomainAddressList(
                        suggestions = response.suggestions.orEmpty().map {
                            DomainAddress(
                                id = it.id,
                                description = it.description,
                                coordinates = it.info?.coordinates?.let { c ->
                                    if (c.latitude != null && c.longitude != null) DomainCoordinates(c.latitude, c.longitude) else null
                                },
                                types = it.locationTypes,
                                dispatchAddressId = it.dispatchAddressId,
                            )
                        },
                        source = response.source,
                    )
                )
            } ?: Outcome.ErrorOutcome(AppError("network response error - invalid null response body"))

            is NetworkResult.NetworkError -> Outcome.ErrorOutcome(AppError(result.throwable.message))

            else -> Outcome.ErrorOutcome(AppError("network error - unable to get addresses"))
        }
    }
}
