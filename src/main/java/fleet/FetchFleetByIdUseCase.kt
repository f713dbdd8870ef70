/*
 * Contract for fetching one fleet by id as an outcome.
 */
package fleet

import domain.DomainFleet
import result.Outcome

interface FetchFleetByIdUseCase {

    suspend fun fetchFleet(fleetId: String): Outcome<DomainFleet>
}
