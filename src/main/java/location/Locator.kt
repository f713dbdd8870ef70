/*
 * Suspending lookup of drivers near a latitude and longitude.
 */
package location

import domain.DomainDriver
import result.Outcome

interface Locator {
    suspend fun fetch(lat: Double, lng: Double): Outcome<List<DomainDriver>>
}
