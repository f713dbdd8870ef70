/*
 * Contract for estimating the arrival time, in whole minutes, to a latitude/longitude destination.
 */
package app.eta

import result.Outcome

interface EtaUseCase {
    suspend fun getEtaMinutes(destinationLat: Double, destinationLong: Double): Outcome<Int>
}
