/*
 * Contract for storing flight info and reporting a plain Result.
 */
package app.flightinfo

import app.flight.DomainFlightInfo
import result.Result

interface SaveFlightInfo {
    suspend fun save(flightInfo: DomainFlightInfo): Result
}
