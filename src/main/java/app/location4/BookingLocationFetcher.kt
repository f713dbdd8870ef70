/*
 * Takes the location from the current booking's pickup address. A fetch error is passed on as an
 * error result. A successful fetch gives the pickup coordinates, or not-found.
 */
package app.location4

import app.daldevan.CurrentBookingAddressesFetcher
import app.location3.LocationResult
import domain.DomainBookingAddresses
import result.Outcome
import result.Outcome.ErrorOutcome
import result.Outcome.SuccessOutcome

/**
 * A [LocationFetcher] which fetches from the current booking addresses.
 */
internal class BookingLocationFetcher(
    source: CurrentBookingAddressesFetcher,
) : LocationFetcher {
    private val source: CurrentBookingAddressesFetcher = source

    override suspend fun fetchLocation(): LocationResult {
        val outcome: Outcome<DomainBookingAddresses> = source.fetchAddresses()
        return when (outcome) {
            is SuccessOutcome -> {
                // The safe call covers a missing pickup address as well as missing coordinates, so
                // both cases end as not-found.
                val coordinates = outcome.data.pickup?.coordinates
                if (coordinates != null) {
                    LocationResult.Location(coordinates, null)
                } else {
                    LocationResult.LocationNotFound
                }
            }

            is ErrorOutcome -> LocationResult.Error(outcome.error)
        }
    }
}
