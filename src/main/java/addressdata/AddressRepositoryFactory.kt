package addressdata

import addressdomain.AddressRepository
import app.address.AddressSource
import app.address.DomainAddressList
import app.address.DomainAddressSuggestion
import app.address.DomainAddressSuggestionList
import app.address.DomainCoordinates
import app.error.AppError
import app.booking8.BookingApi
import app.places.data.PlacesNetworkDataSource
import app.util2.NetworkResult
import com.belronex.core.data.model.address.Suggestion
import com.belronex.core.data.model.address.SuggestionsResponse
import com.belronex.core.domain.model.address.DomainAddress
import result.Outcome

/**
 * Looks up the addresses at a point, and searches addresses by text or nearness, through the places service.
 */
class AddressRepositoryFactory(private val dataSource: PlacesNetworkDataSource) : AddressRepository, BookingApi {

    /**
     * Addresses at a point: each suggestion becomes a DomainAddress, and the response's source
     * string is kept. A null suggestions list gives an empty list, not an error.
     */
    override suspend fun fetchAddresses(lang: String, latitude: Double, longitude: Double, zoomLevel: Int): Outcome<DomainAddressList> {
        val api = dataSource.networkClient
        // safeCall wraps the request; NetworkSuccess and NetworkError are handled, and any other
        // NetworkResult falls to a fixed error message.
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

    /**
     * Searches by text with no country or position and keeps only the first suggestion; an empty
     * or null list becomes an error naming the query, e.g. "no address matches Main St".
     */
    override suspend fun searchAddresses(query: String, language: String): Outcome<DomainAddress> =
        when (val result = places { searchPlaces(query, language, null, null, null) }) {
            is Outcome.SuccessOutcome -> result.data.suggestions.orEmpty().firstOrNull()?.let { Outcome.SuccessOutcome(toDomainAddress(it)) }
                ?: Outcome.ErrorOutcome(AppError("no address matches $query"))
            is Outcome.ErrorOutcome -> result
        }

    /**
     * Radius may be null and is passed on as is; every suggestion is mapped, so an empty result is
     * still a success.
     */
    override suspend fun nearbyAddresses(id: String, latitude: Double, longitude: Double, radius: Int?): Outcome<DomainAddressList> =
        when (val result = places { getNearbyPlaces(id, latitude, longitude, radius) }) {
            is Outcome.SuccessOutcome -> Outcome.SuccessOutcome(
                DomainAddressList(result.data.suggestions.orEmpty().map(::toDomainAddress), result.data.source)
            )
            is Outcome.ErrorOutcome -> result
        }

    /**
     * Suggestions without an id are dropped, since DomainAddressSuggestion needs one. The source
     * string is matched to an AddressSource ignoring case, or null when it matches none.
     */
    override suspend fun addressSuggestions(
        query: String,
        language: String,
        country: String,
        latitude: Double?,
        longitude: Double?
    ): Outcome<DomainAddressSuggestionList> =
        when (val result = places { searchPlaces(query, language, country, latitude, longitude) }) {
            is Outcome.SuccessOutcome -> Outcome.SuccessOutcome(
                DomainAddressSuggestionList(
                    result.data.suggestions.orEmpty().filter { it.id != null }.map { DomainAddressSuggestion(it.id!!, toDomainAddress(it)) },
                    AddressSource.from(result.data.source),
                )
            )
            is Outcome.ErrorOutcome -> result
        }

    /**
     * Runs one PlacesApi call through the network client and returns the response body on success;
     * a null body, a thrown error or any other result becomes an AppError.
     */
    private suspend fun places(call: suspend app.places.data.PlacesApi.() -> retrofit2.Response<SuggestionsResponse>): Outcome<SuggestionsResponse> {
        val api = dataSource.networkClient
        return when (val result = api.safeCall { api.value.call() }) {
            is NetworkResult.NetworkSuccess -> result.data?.let { Outcome.SuccessOutcome(it) }
                ?: Outcome.ErrorOutcome(AppError("network response error - invalid null response body"))
            is NetworkResult.NetworkError -> Outcome.ErrorOutcome(AppError(result.throwable.message))
            else -> Outcome.ErrorOutcome(AppError("network error - unable to search addresses"))
        }
    }

    /**
     * Coordinates stay null unless both latitude and longitude are non-null.
     */
    private fun toDomainAddress(suggestion: Suggestion) = DomainAddress(
        id = suggestion.id,
        description = suggestion.description,
        coordinates = suggestion.info?.coordinates?.let { c ->
            if (c.latitude != null && c.longitude != null) DomainCoordinates(c.latitude, c.longitude) else null
        },
        types = suggestion.locationTypes,
        dispatchAddressId = suggestion.dispatchAddressId,
    )
}
