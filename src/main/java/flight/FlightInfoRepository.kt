/*
 * Suspending check of whether an address is an airport, wrapped in an Outcome.
 */
package flight

import com.belronex.core.domain.model.address.DomainAddress
import result.Outcome

interface FlightInfoRepository {
    suspend fun isAirport(address: DomainAddress): Outcome<Boolean>
}
