/*
 * Contract for loading the current fleets as an Outcome.
 */
package fleet3

import domain.DomainFleets
import result.Outcome

interface FetchCurrentFleetsUseCase {

    suspend fun fetchCurrentFleets(): Outcome<DomainFleets>
}
