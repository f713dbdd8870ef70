/*
 * Contract for fetching a fleet quote between pick-up and destination coordinates for one fleet
 * type and locale; the business and both dispatch address ids are nullable, so a call may omit
 * them.
 */
package app.quote

import app.address.DomainCoordinates
import domain.DomainFleets
import domain.FleetType
import result.Outcome

interface QuoteDataSource {
    @Suppress("LongParameterList")
    suspend fun fetchQuote(fleetType: FleetType,
                           pickUpCoordinates: DomainCoordinates,
                           destinationCoordinates: DomainCoordinates,
                           businessId: String?,
                           pickUpDispatchAddressId: String?,
                           destinationDispatchAddressId: String?,
                           locale: String): Outcome<DomainFleets>
}
