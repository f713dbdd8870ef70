/*
 * Fetches address suggestions for a query and country, biased by the device's coordinates when any
 * can be found. computeLocation asks the LocationFetcher first and falls back to
 * CurrentCoordinatesUseCase only when that gives no Location. If neither source gives coordinates,
 * the request is sent with null latitude and longitude. Whatever the API returns other than
 * success is replaced by one generic error.
 */
package app.address3

import app.address.DomainAddressSuggestionList
import app.address.DomainCoordinates
import app.booking8.BookingApi
import app.error.AppError
import app.location.CurrentCoordinatesUseCase
import app.location4.LocationFetcher
import app.location3.LocationResult as FetchedLocationResult
import location2.LocationResult as CoordinatesLocationResult
import result.Outcome
import java.util.Locale

internal class FetchAddressSuggestionsUseCaseImpl(
    private val locationRepository: BookingApi,
    private val locationSource: CurrentCoordinatesUseCase,
    private val currentLocationSource: LocationFetcher,
) : FetchAddressSuggestionsUseCase {

    override suspend fun fetchAddressSuggestions(
        data: String,
        countryCode: String,
    ): Outcome<DomainAddressSuggestionList> {
        val coordinates = computeLocation()
        // Language comes from the default locale's language code, for example "de" on a German
        // device; the country is passed through as given.
        val result = locationRepository.addressSuggestions(
            query = data,
            language = Locale.getDefault().language,
            country = countryCode,
            latitude = coordinates?.latitude,
            longitude = coordinates?.longitude,
        )

        // On success the data is rewrapped unchanged; every other outcome becomes the same
        // AppError, so the API's own error details are dropped.
        return when (result) {
            is Outcome.SuccessOutcome -> {
                val domainAddressSuggestionList = result.data
                Outcome.SuccessOutcome(domainAddressSuggestionList)
            }

            else -> Outcome.ErrorOutcome(error = AppError(message = "Something went wrong fetching suggestions"))
        }
    }

    private suspend fun computeLocation(): DomainCoordinates? {
        val result = currentLocationSource.fetchLocation()
        // Any result other than Location counts as no location here.
        val location = if (result is FetchedLocationResult.Location) {
            result.coordinates
        } else {
            null
        }
        // Falls back to a fresh location lookup when none was fetched.
        return location ?: getCurrentLocation()
    }

    private suspend fun getCurrentLocation(): DomainCoordinates? {
        val result = locationSource.fetchCurrentLocationCoordinates(false)
        // Any result other than Coordinates yields null, which leaves the request without
        // coordinates.
        return if (result is CoordinatesLocationResult.Coordinates) {
            result.coordinates
        } else {
            null
        }
    }
}
