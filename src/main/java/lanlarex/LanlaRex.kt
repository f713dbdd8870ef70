/*
 * Contract to clear, set and suspend-fetch domain fleets; clear and set return Result.Loading.
 */
package lanlarex

import domain.DomainFleets
import result.Outcome
import result.Result

interface LanlaRex {

    fun clearDomainFleets(): Result.Loading

    fun setDomainFleets(fleets: DomainFleets): Result.Loading

    suspend fun getDomainFleets(): Outcome<DomainFleets>
}
